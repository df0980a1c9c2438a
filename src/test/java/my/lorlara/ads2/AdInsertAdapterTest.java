/*
 * Checks how AdInsertAdapter inserts ad slots into a wrapped app list by reading its position
 * mapper: the total item count, which outer positions map back to app items, the view type of an
 * ad slot, and how a cap on ads and an offset change the count. Each case is built by the adapter
 * helper, which fixes the first ad at position 3 and an interval of 2 and leaves the cap and
 * offset to the caller.
 */
package my.lorlara.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import my.lorlara.ui.more_apps.AppsAdapter;
import my.lorlara.ui.more_apps.apps.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdInsertAdapterTest {
    /**
     * Builds a wrapped list of blank AppItems, passes null as the adapter's second argument, and
     * sets the mapper fields directly; the uncapped test passes -1 for both maxAds and offset.
     */
    private static AdInsertAdapter adapter(int items, int maxAds, int offset) {
        List<AppItem> apps = new ArrayList<>();
        for (int i = 0; i < items; i++) {
            apps.add(new AppItem());
        }
        AdInsertAdapter adapter = new AdInsertAdapter(new AppsAdapter(apps), null);
        adapter.positions.firstAdPosition = 3;
        adapter.positions.interval = 2;
        adapter.positions.maxAds = maxAds;
        adapter.positions.offset = offset;
        return adapter;
    }

    @Test
    public void adsFollowTheFirstPositionEveryInterval() {
        AdInsertAdapter adapter = adapter(7, -1, -1);
        // Ads sit at 3, 6 and 9, each after two more items, so 7 items plus 3 ads give 10.
        assertEquals(10, adapter.getItemCount());
        AdPositionMapper positions = adapter.positions;
        // Ad slots come out negative.
        int[] wrapped = {0, 1, 2, -1, 3, 4, -1, 5, 6, -1};
        for (int position = 0; position < wrapped.length; position++) {
            int actual = positions.toWrappedPosition(position);
            // Ad slots are only checked for being negative, so any negative value is folded to -1
            // before comparing.
            assertEquals(wrapped[position], actual < 0 ? -1 : actual);
            assertEquals(wrapped[position] >= 0, positions.isItemPosition(position));
        }
        assertEquals(-599, adapter.getItemViewType(3));
    }

    @Test
    public void capEndsTheAdsAndTheOffsetAddsATrailingOne() {
        // With a cap of 1 only the ad at 3 remains: 7 items plus 1 ad make 8, and position 6 holds
        // item 5.
        AdInsertAdapter capped = adapter(7, 1, -1);
        assertEquals(8, capped.getItemCount());
        assertTrue(capped.positions.isItemPosition(6));
        assertEquals(5, capped.positions.toWrappedPosition(6));

        // Six items with ads at 3 and 6 end with item 5 at position 7; offset 0 adds nothing after
        // it, so the count is 8.
        assertEquals(8, adapter(6, 3, 0).getItemCount());
        AdInsertAdapter trailing = adapter(6, 3, 2);
        // With offset 2 a ninth slot appears: position 8 is an ad after the last item, while 7
        // still holds an item.
        assertEquals(9, trailing.getItemCount());
        assertFalse(trailing.positions.isItemPosition(8));
        assertTrue(trailing.positions.isItemPosition(7));
    }
}
