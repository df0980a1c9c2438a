/*
 * Checks that icon URLs are built from the apps.base.url system property and that an app list
 * survives a JSON round trip.
 */
package my.lorlara.ui.more_apps.apps;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AppsJsonTest {
    @Test
    public void iconUrlsFollowTheSettingAndTheListRoundTrips() {
        // The property is cleared in finally, so later tests get the default base URL even if an
        // assertion fails.
        System.setProperty("apps.base.url", "http://localhost:1/");
        try {
            assertEquals("http://localhost:1/icons/a.png", AppsJson.INSTANCE.buildIconUrl("icons/a.png"));
            // A null path yields just the base URL.
            assertEquals("http://localhost:1/", AppsJson.INSTANCE.buildIconUrl(null));
        } finally {
            System.clearProperty("apps.base.url");
        }
        AppItem app = new AppItem();
        app.appId = "my.farm.animals";
        List<AppItem> apps = AppsJson.fromJson(AppsJson.toJson(Arrays.asList(app)));
        assertEquals("my.farm.animals", apps.get(0).appId);
        // A null list serializes to the literal string null.
        assertEquals("null", AppsJson.toJson(null));
    }
}
