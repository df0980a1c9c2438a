/*
 * Exercises MoreAppsActivity, which lists other apps from a JSON extra in a grid with an ad row,
 * marks apps that are not installed, launches or opens the store on a tap, and falls back to a
 * banner while native ads keep failing. Each test starts a local AppsServer so icon URLs resolve,
 * and the ads come from the application's own component so RefreshNative and the native fetcher
 * act on the same state as the activity. The @After step clears any forced ad failure so one
 * test's setup cannot leak into the next.
 */
package my.lorlara.ui.more_apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import appsserver.AppsServer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import my.giant.machines.R;
import my.lorlara.AppConstants;
import my.lorlara.Wait;
import my.lorlara.ads.AdManager;
import my.lorlara.ads.RefreshNative;
import my.lorlara.app.CardsApplication;
import my.lorlara.ui.more_apps.apps.AppItem;
import my.lorlara.ui.more_apps.apps.AppsJson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The application's component, shared with the activity under test, so refreshing or failing
     * ads here changes what the activity sees.
     */
    private final AdManager ads = ((CardsApplication) app).getAppComponent();
    private AppsServer server;

    @Before
    public void serveIcons() throws IOException {
        // Serves the bundled data directory, which holds the icon path every test app points at.
        server = new AppsServer(AppsServer.DATA);
    }

    @After
    public void stop() {
        server.close();
        // Passing null ends the forced failures set by the banner test.
        AdRequest.failWith(null);
    }

    /**
     * Creates count apps with ids my.app0, my.app1 and so on, all sharing one icon, and hands them
     * over as JSON in the intent extra the activity reads.
     */
    private ActivityController<MoreAppsActivity> start(int count) {
        List<AppItem> apps = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            AppItem item = new AppItem();
            item.appId = "my.app" + i;
            item.iconUrl = "apps/cards/icons/farm_animals.png";
            apps.add(item);
        }
        Intent intent = new Intent(app, MoreAppsActivity.class)
                .putExtra(AppConstants.getExtraAppsData(), AppsJson.toJson(apps));
        // setup takes the activity through create, start and resume so the grid is laid out before
        // the test reads it.
        return Robolectric.buildActivity(MoreAppsActivity.class, intent).setup();
    }

    private static View cell(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for positions not laid out, so tests only
        // ask for cells on screen.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Registers the package together with a launcher activity, so the package manager can resolve
     * a launch intent for it as for a real installed app.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void gridShowsTheAppsWithAnAdRowSpanningTheRow() {
        install("my.app0");
        RecyclerView grid = start(13).get().findViewById(R.id.recyclerView);
        // Robolectric's screen is 320 px wide: 4 columns of 80 px, and the ad after 3 rows.
        assertEquals(14, grid.getAdapter().getItemCount());
        // The ad cell at position 12 spans the whole grid width rather than one column.
        assertEquals(grid.getWidth(), cell(grid, 12).getWidth());
        // Before any native ad arrives the ad's content view stays hidden.
        assertEquals(View.GONE, cell(grid, 12).findViewById(R.id.content_ad_view).getVisibility());
        // The ad row fills in once the native ads arrive.
        new RefreshNative(ads).invoke();
        // Idling 100 ms lets the fetched ads reach the adapter on the main looper.
        Wait.idleFor(100);
        assertEquals(View.VISIBLE, cell(grid, 12).findViewById(R.id.content_ad_view).getVisibility());
        // An app cell is 16 px narrower than its 80 px column.
        assertEquals(grid.getWidth() / 4, cell(grid, 11).getWidth() + 16);

        // my.app0 is installed so it shows no download marker, while my.app1 is not and shows one.
        assertEquals(View.GONE, cell(grid, 0).findViewById(R.id.downloadView).getVisibility());
        assertEquals(View.VISIBLE, cell(grid, 1).findViewById(R.id.downloadView).getVisibility());
        ImageView icon = cell(grid, 1).findViewById(R.id.icon_imageView);
        // The icon loads from the local server in the background, so the test polls for up to 10
        // seconds.
        Wait.until(() -> icon.getDrawable() != null, 10000);
    }

    @Test
    public void tappingAnAppLaunchesItOrOpensItsStorePage() {
        install("my.app0");
        RecyclerView grid = start(2).get().findViewById(R.id.recyclerView);
        // Tapping an installed app starts it and tells it which package called and that the call
        // came from another app.
        cell(grid, 0).performClick();
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals("my.app0", launched.getComponent().getPackageName());
        assertEquals("my.giant.machines", launched.getStringExtra(AppConstants.getExtraCallerPackage()));
        assertTrue(launched.getBooleanExtra(AppConstants.getExtraFromOtherApp(), false));

        cell(grid, 1).performClick();
        // An app that is not installed opens the store details page for its id.
        assertEquals(Uri.parse("market://details?id=my.app1"), shadowOf(app).getNextStartedActivity().getData());

        // With activity checking on, starting an intent nobody handles fails, so the store
        // fallback turns into an error toast.
        shadowOf(app).checkActivities(true);
        cell(grid, 1).performClick();
        assertEquals(app.getString(R.string.error_no_market_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerShowsWhileNativeAdsAreAtTheirFailureLimit() {
        // With native requests forced to fail, the test waits until the fetcher reports isFull,
        // then stops forcing failures so the banner itself can load.
        AdRequest.failWith(3);
        new RefreshNative(ads).invoke();
        Wait.until(() -> ads.nativeFetcher.isFull(), 5000);
        AdRequest.failWith(null);
        LinearLayout root = start(2).get().findViewById(R.id.root);
        // The banner shows up as the root's second child and counts as loaded once it has content.
        Wait.until(() -> root.getChildCount() == 2 && ((AdView) root.getChildAt(1)).getChildCount() > 0, 5000);
        AdView banner = (AdView) root.getChildAt(1);

        // The queue reports that it recovered: the banner is released.
        ads.nativeFetcher.onLimitChanged.invoke(false);
        // Releasing the banner removes its content but leaves the view in place.
        assertEquals(0, banner.getChildCount());
    }
}
