/*
 * Wraps another RecyclerView adapter and mixes ad rows in among its items. Each adapter position
 * goes through the shared AdPositionMapper. A negative result marks an ad slot, which gets the
 * fixed view type and is created and bound by the AdItemBinder. Any other result is passed to the
 * wrapped adapter as a wrapped position. getItemCount also writes the mapper's lastAdPosition,
 * which later position lookups read, so the mapping depends on the latest count.
 */
package my.lorlara.ads2;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

public final class AdInsertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
    private final AdItemBinder<RecyclerView.ViewHolder> binder;

    /**
     * onCreateViewHolder sends any view type equal to this value to the binder, so the wrapped
     * adapter must not use it for its own rows.
     */
    private final int adViewType;

    /**
     * Callers set the ad layout through the mapper's public fields.
     */
    public final AdPositionMapper positions;

    public AdInsertAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped, AdItemBinder<RecyclerView.ViewHolder> binder) {
        this.wrappedAdapter = wrapped;
        this.binder = binder;
        this.adViewType = -599;
        this.positions = new AdPositionMapper();
    }

    @Override
    public int getItemCount() {
        AdPositionMapper mapper = this.positions;
        int itemCount = this.wrappedAdapter.getItemCount();

        int nativeAdsBefore;
        if (itemCount >= mapper.firstAdPosition && mapper.maxAds != 0) {
            // Example: 10 items, firstAdPosition 1 and interval 3 give (10 - 1) / 3 + 1 = 4 ads; a
            // non-negative maxAds caps this number.
            nativeAdsBefore = (itemCount - mapper.firstAdPosition) / mapper.interval + 1;
            if (mapper.maxAds >= 0) {
                nativeAdsBefore = Math.min(mapper.maxAds, nativeAdsBefore);
            }
        } else {
            nativeAdsBefore = 0;
        }

        int count = nativeAdsBefore + itemCount;
        int lastIndex = count - 1;
        int adsBeforeLast = mapper.countAdsBefore(lastIndex);
        // An extra ad slot is appended after the last item when the offset reaches another ad.
        boolean trailingAd;
        // This also sets lastAdPosition, which isItemPosition reads. The count and the position
        // mapping therefore depend on each other.
        if (mapper.offset >= 0 && count > mapper.firstAdPosition && (mapper.maxAds < 0 || adsBeforeLast < mapper.maxAds) && mapper.isItemPosition(lastIndex)) {
            mapper.lastAdPosition = count;
            // The trailing ad counts only if looking offset positions past the last index crosses
            // another ad boundary.
            trailingAd = mapper.countAdsBefore(lastIndex + mapper.offset) > adsBeforeLast;
        } else {
            trailingAd = false;
            mapper.lastAdPosition = -1;
        }

        if (trailingAd) {
            ++count;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int wrappedPosition = this.positions.toWrappedPosition(position);
        return wrappedPosition < 0 ? this.adViewType : this.wrappedAdapter.getItemViewType(wrappedPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int wrappedPosition = this.positions.toWrappedPosition(position);
        Log.d("onBindViewHolder", "real = " + position + ", calc = " + wrappedPosition);
        if (wrappedPosition < 0) {
            // The binder receives the outer list position, not a wrapped one.
            this.binder.bindViewHolder(holder, position);
        } else {
            this.wrappedAdapter.onBindViewHolder(holder, wrappedPosition);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == this.adViewType ? this.binder.createViewHolder(parent) : (RecyclerView.ViewHolder)(this.wrappedAdapter.onCreateViewHolder(parent, viewType));
    }
}
