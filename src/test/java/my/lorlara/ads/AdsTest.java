/*
 * Robolectric tests of the app's ads, driven through the application's AdManager and its fields:
 * when interstitials show, how failed loads are retried and capped, how the native-ad queue fills,
 * and when delayed banners appear. Android callbacks only run when the main looper is idled, so
 * each test idles it directly or polls with Wait while background threads work. AdRequest.failWith
 * switches ad loads to failing, and fillAgain switches them back after every test.
 */
package my.lorlara.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;

import appsserver.AppsServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import my.giant.machines.R;
import my.lorlara.Wait;
import my.lorlara.app.CardsApplication;
import my.lorlara.ui.cards.CardsActivity;
import my.lorlara.ui.more_apps.MoreAppsActivity;
import my.lorlara.ui.start_screen.IntroActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * getAppComponent gives the AdManager, whose fields the tests read and set directly.
     */
    private final AdManager ads = ((CardsApplication) app).getAppComponent();
    private int actions;

    @After
    public void fillAgain() {
        AdRequest.failWith(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean interstitialReady() {
        // The loader exists only once the delayed init has run, so it is checked for null first.
        return ads.interstitialLoader != null && ads.interstitialLoader.interstitial.isLoaded();
    }

    /**
     * Counts the times showInterstitial runs its action; the Unit return fits the Kotlin function
     * type it is passed as.
     */
    private Unit act() {
        actions++;
        return Unit.INSTANCE;
    }

    private static void assertShown(Intent started) {
        assertEquals(InterstitialAd.Screen.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void cardChangesShowAnInterstitialAtTheLimitAndResetTheCount() {
        // Opening the cards counts as change 1, so with a limit of 3 two page moves reach it: 1,
        // 2, then 3, which shows the ad and resets the count to 0.
        ads.cardChangesPerInterstitial = 3;
        CardsActivity cards = Robolectric.buildActivity(CardsActivity.class).setup().get();
        LinearLayout root = cards.findViewById(R.id.root);
        Wait.until(() -> root.getChildCount() == 2 && root.getChildAt(1) instanceof AdView, 8000);
        Wait.until(this::interstitialReady, 8000);
        assertEquals(1, ads.cardChanges);

        android.support.v4.view.ViewPager pager = cards.findViewById(R.id.pager);
        // Without smooth scrolling the page changes at once, so the count can be checked right
        // after.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        assertEquals(2, ads.cardChanges);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        assertShown(shadowOf(app).getNextStartedActivity());
        assertEquals(0, ads.cardChanges);
    }

    @Test
    public void comingBackFromTheGridShowsAnInterstitial() throws IOException {
        // try-with-resources closes the apps server when the test ends, even if it fails.
        try (AppsServer server = new AppsServer(AppsServer.DATA)) {
            IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
            View button = intro.findViewById(R.id.more_apps_button);
            Wait.until(() -> button.getVisibility() == View.VISIBLE, 10000);
            button.performClick();
            // Robolectric records the started-for-result intent without starting it, so the test
            // builds MoreAppsActivity from it.
            Intent grid = shadowOf(intro).getNextStartedActivityForResult().intent;
            Robolectric.buildActivity(MoreAppsActivity.class, grid).setup();
            Wait.until(this::interstitialReady, 10000);
            // Any result for the more-apps request, even RESULT_CANCELED, makes the intro show the
            // interstitial.
            shadowOf(intro).receiveResult(grid, Activity.RESULT_CANCELED, null);
            assertShown(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void interstitialShowsOnlyWhenLoadedAndRetriesFailedLoads() {
        // No loader exists before initDelayed or before its delay has passed, so both calls drop
        // the action.
        ads.showInterstitial(this::act);
        ads.initDelayed(1);
        ads.showInterstitial(this::act);
        assertEquals(0, actions);
        assertNull(ads.interstitialLoader);

        // From here on every load fails; the retries stop at maxTries and leave nothing loading.
        AdRequest.failWith(3);
        Wait.until(() -> ads.interstitialLoader != null, 5000);
        idle();
        InterstitialLoader loader = ads.interstitialLoader;
        assertEquals(loader.maxTries, loader.failCount);
        assertFalse(loader.interstitial.isLoading());

        // No ad ready: the action is dropped, and the count reset lets loading resume.
        AdRequest.failWith(null);
        ads.showInterstitial(this::act);
        assertEquals(0, actions);
        idle();
        // Idling lets the restarted load finish, and now it fills.
        assertTrue(loader.interstitial.isLoaded());

        // With an ad loaded, the action runs at once and the Screen activity is started.
        ads.showInterstitial(this::act);
        assertEquals(1, actions);
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertShown(screen);
        ActivityController<InterstitialAd.Screen> shown =
                Robolectric.buildActivity(InterstitialAd.Screen.class, screen).setup();
        idle();
        // While the ad is on screen, no new load has started.
        assertFalse(loader.interstitial.isLoading());
        // The Screen's frame holds the AdView first and the Close button second.
        ViewGroup frame = (ViewGroup) ((ViewGroup) shown.get().findViewById(android.R.id.content)).getChildAt(0);
        frame.getChildAt(1).performClick();
        assertTrue(shown.get().isFinishing());
        // Destroying the Screen removes its AdView and reports onAdClosed, and the loader answers
        // with a new load.
        shown.pause().stop().destroy();
        assertTrue(loader.interstitial.isLoading());
    }

    @Test
    public void nativeQueueFillsOneLoadAtATimeAndStopsAtTheFailureLimit() {
        // The assertions below show a queue of two ads and a cap of three failures.
        NativeAdFetcher fetcher = new NativeAdFetcher(app, 2, 3);
        List<Boolean> limits = new ArrayList<>();
        fetcher.onLimitChanged = full -> {
            limits.add(full);
            return Unit.INSTANCE;
        };
        assertNull(fetcher.take());
        // Idling runs the load callbacks until the queue holds two ads.
        fetcher.refill();
        assertTrue(fetcher.isLoading());
        idle();
        assertFalse(fetcher.isLoading());
        assertNotNull(fetcher.take());
        assertNotNull(fetcher.take());
        assertNull(fetcher.take());
        // The takes start a load again, so the next idle puts an ad back.
        idle();
        assertNotNull(fetcher.take());

        // Ads loaded before the switch can still be taken; the loads that follow fail three times,
        // which stops loading and reports true once.
        AdRequest.failWith(0);
        idle();
        assertNotNull(fetcher.take());
        assertNotNull(fetcher.take());
        idle();
        assertEquals(3, fetcher.failCount);
        assertFalse(fetcher.isLoading());
        assertEquals(List.of(true), limits);
        // A new ad clears the limit, reported as false.
        fetcher.add(NativeAd.content(1));
        assertEquals(List.of(true, false), limits);
    }

    @Test
    public void takingAnAdWhileALoadChecksTheQueueDoesNotDeadlock() throws InterruptedException {
        Thread[] taker = new Thread[1];
        // The first isLoading call, made while refill runs, starts a thread that calls take and
        // spins until that thread waits on a monitor lock; both threads must then end within the
        // five-second joins.
        AdQueue<String> queue = new AdQueue<String>(2, 3) {
            @Override
            public boolean isLoading() {
                if (taker[0] == null) {
                    // While a load callback's refill check runs, another thread takes an ad.
                    taker[0] = new Thread(this::take);
                    taker[0].setDaemon(true);
                    taker[0].start();
                    while (taker[0].getState() != Thread.State.BLOCKED) {
                        Thread.yield();
                    }
                }
                return false;
            }

            @Override
            public void load() {
            }
        };
        Thread loadCallback = new Thread(queue::refill);
        loadCallback.setDaemon(true);
        loadCallback.start();
        loadCallback.join(5000);
        taker[0].join(5000);
        // A thread still alive after its join timed out fails the test.
        assertFalse(loadCallback.isAlive() || taker[0].isAlive());
    }

    @Test
    public void bannersAreAddedAfterTheirDelayUnlessReleased() {
        FrameLayout released = new FrameLayout(app);
        // Releasing before the delay keeps this banner from being added, while the hidden
        // container is shown once its banner arrives.
        ads.addBanner(released, 1);
        ads.releaseBanner(released);
        FrameLayout container = new FrameLayout(app);
        container.setVisibility(View.GONE);
        ads.addBanner(container, 1);
        Wait.until(() -> container.getVisibility() == View.VISIBLE, 5000);
        // This gives the released container's delay time to pass, so its empty child list shows
        // the add was cancelled.
        Wait.idleFor(300);
        assertEquals(0, released.getChildCount());

        AdView banner = (AdView) container.getChildAt(0);
        // A click on the banner hides its container.
        banner.performClick();
        assertEquals(View.GONE, container.getVisibility());
        ads.releaseBanner(container);
        assertEquals(0, banner.getChildCount());
        // A load after release does not make the container visible again.
        banner.loadAd(new AdRequest.Builder().build());
        idle();
        assertEquals(View.GONE, container.getVisibility());
    }
}
