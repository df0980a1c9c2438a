/*
 * Creates and fills the view holders for ad rows; AdInsertAdapter passes each ad slot's outer
 * position.
 */
package my.lorlara.ads2;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface AdItemBinder<VH extends RecyclerView.ViewHolder> {
    VH createViewHolder(ViewGroup viewGroup);

    void bindViewHolder(VH holder, int position);
}
