/*
 * Tells a grid layout how many columns each position of the ad-inserting adapter spans: positions
 * it reports as items take one cell, and every other position takes spanCount cells, a full row.
 */
package my.lorlara.ui.more_apps;

import android.support.v7.widget.GridLayoutManager;

import my.lorlara.ads2.AdInsertAdapter;

public final class AdSpanSizeLookup
 extends GridLayoutManager.SpanSizeLookup {
    final AdInsertAdapter adInsertAdapter;
    final int spanCount;

    AdSpanSizeLookup(AdInsertAdapter adInsertAdapter, int spanCount) {
        this.adInsertAdapter = adInsertAdapter;
        this.spanCount = spanCount;
    }


    @Override
    public final int getSpanSize(int p1) {
        // Single-span positions fill one cell, all others take the whole row.
        return this.adInsertAdapter.positions.isItemPosition(p1) ? 1 : this.spanCount;
    }


}
