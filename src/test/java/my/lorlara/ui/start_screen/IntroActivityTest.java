/*
 * Drives IntroActivity, which shows the intro, opens the cards from its start button or at once
 * when asked to skip, and shows a more-apps button only when the fetched or cached apps list names
 * another app. A fresh AppsServer serving the bundled data starts before each test; serve swaps it
 * for one backed by a temporary directory so a test can choose the list or make every fetch fail.
 * startAndFetch waits for the server's first answer and then idles so the activity has handled it
 * before the button is checked, and writeCache plants a list in the file the activity keeps
 * between runs.
 */
package my.lorlara.ui.start_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import appsserver.AppsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import my.giant.machines.R;
import my.lorlara.AppConstants;
import my.lorlara.Wait;
import my.lorlara.app.CardsApplication;
import my.lorlara.ui.cards.CardsActivity;
import my.lorlara.ui.more_apps.MoreAppsActivity;
import my.lorlara.ui.more_apps.apps.AppItem;
import my.lorlara.ui.more_apps.apps.AppsJson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    private AppsServer server;

    @Before
    public void serveApps() throws IOException {
        // The bundled data holds a list that names other apps, which the default case relies on.
        server = new AppsServer(AppsServer.DATA);
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Serves a list of only this app, or nothing at all (every fetch fails) when json is null. */
    private void serve(String json) throws IOException {
        // The current server is closed before a new one is started on a fresh temporary root.
        server.close();
        Path root = Files.createTempDirectory("apps");
        if (json != null) {
            Files.createDirectories(root.resolve("apps/cards"));
            // The list has to sit at apps/cards/apps_list.json under the served root.
            Files.write(root.resolve("apps/cards/apps_list.json"), json.getBytes(StandardCharsets.UTF_8));
        }
        server = new AppsServer(root);
    }

    /** Starts the intro and waits until the apps list was fetched and its answer handled. */
    private IntroActivity startAndFetch() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // answered counts the requests the server has replied to, so this waits for the intro's
        // fetch to reach it.
        Wait.until(() -> server.answered() > 0, 10000);
        // The reply is handled afterwards on the main looper; idling gives that time before the
        // test reads the views.
        Wait.idleFor(500);
        return intro;
    }

    /**
     * Writes into the app's private files under the cache file name, overwriting any earlier
     * cache.
     */
    private static void writeCache(String json) throws IOException {
        try (OutputStream out = RuntimeEnvironment.getApplication()
                .openFileOutput(AppConstants.getAppsCacheFileName(), Context.MODE_PRIVATE)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void startShowsTheIntro() {
        CardsApplication app = (CardsApplication) RuntimeEnvironment.getApplication();
        // The native ad fetcher already exists once the application has started, before any
        // activity runs.
        assertNotNull(app.getAppComponent().nativeFetcher);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertNotNull(((ImageView) intro.findViewById(R.id.bg)).getDrawable());
        // The start button has an animation set on it as soon as the intro is shown.
        assertNotNull(intro.findViewById(R.id.start_button).getAnimation());
    }

    @Test
    public void startButtonOpensTheCards() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.start_button).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(CardsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void skipIntroOpensTheCardsAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class)
                .putExtra(AppConstants.getSkipIntroKey(), true);
        // Only create runs, because the activity starts the cards and finishes during onCreate.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, intent).create().get();
        assertEquals(CardsActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void moreAppsButtonShowsOnceTheListNamesAnotherApp() {
        // With the bundled list the button shows and animates, and the fetched list is saved to
        // the cache file.
        IntroActivity intro = startAndFetch();
        View button = intro.findViewById(R.id.more_apps_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertNotNull(button.getAnimation());
        assertTrue(new File(intro.getFilesDir(), AppConstants.getAppsCacheFileName()).exists());
    }

    @Test
    public void moreAppsButtonStaysGoneWithOnlyThisAppOrNoList() throws IOException {
        // The only named app differs from this app's package only in case and the other entry has
        // no id, so no other app is listed.
        serve("{\"apps\":[{\"app_id\":\"My.Giant.Machines\"},{\"icon_url\":\"x.png\"}]}");
        assertEquals(View.GONE, startAndFetch().findViewById(R.id.more_apps_button).getVisibility());
        serve(null);
        // Deleting the cache means a failed fetch leaves no list to fall back on.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), AppConstants.getAppsCacheFileName()).delete();
        assertEquals(View.GONE, startAndFetch().findViewById(R.id.more_apps_button).getVisibility());
        // A cache cut short by an interrupted write counts as no list.
        writeCache("{\"apps\":[{\"app_id\":");
        assertEquals(View.GONE, startAndFetch().findViewById(R.id.more_apps_button).getVisibility());
    }

    @Test
    public void failedFetchKeepsTheCachedList() throws IOException {
        serve(null);
        // The fetch fails, so only this cached list can make the button show.
        writeCache("{\"apps\":[{\"app_id\":\"my.farm.animals\"}]}");
        assertEquals(View.VISIBLE, startAndFetch().findViewById(R.id.more_apps_button).getVisibility());
    }

    @Test
    public void moreAppsButtonOpensTheGridWithTheOtherApps() {
        IntroActivity intro = startAndFetch();
        intro.findViewById(R.id.more_apps_button).performClick();
        // The grid is opened for a result with the more-apps request code.
        ShadowActivity.IntentForResult started = shadowOf(intro).getNextStartedActivityForResult();
        assertEquals(MoreAppsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(AppConstants.getMoreAppsRequestCode(), started.requestCode);
        List<AppItem> apps = AppsJson.fromJson(started.intent.getStringExtra(AppConstants.getExtraAppsData()));
        // Four apps are passed on and this app is not among them, in any letter case.
        assertEquals(4, apps.size());
        for (AppItem app : apps) {
            assertFalse(app.appId.equalsIgnoreCase("my.giant.machines"));
        }
    }
}
