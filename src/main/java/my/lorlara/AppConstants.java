package my.lorlara;

/**
 * The app's fixed values: intent extras, the request code of the more-apps screen, the apps cache
 * file, and whether the test ad units are used.
 */
public final class AppConstants {
    /**
     * A release build uses the live ad units.
     */
    private static final boolean DEBUG = false;

    private AppConstants() {
    }

    public static boolean useTestAds() {
        return DEBUG;
    }

    /**
     * Boolean extra: open the cards at once, without the intro.
     */
    public static String getSkipIntroKey() {
        return "skip_intro";
    }

    /**
     * String extra: the apps list, as JSON, that the more-apps screen shows.
     */
    public static String getExtraAppsData() {
        return "apps_data";
    }

    /**
     * Request code the more-apps screen is started with; its result shows an interstitial.
     */
    public static int getMoreAppsRequestCode() {
        return 1001;
    }

    /**
     * The app's private file that keeps the last apps list fetched.
     */
    public static String getAppsCacheFileName() {
        return "apps_list.json";
    }

    /**
     * String extra for a launched app: the package of the app that launched it.
     */
    public static String getExtraCallerPackage() {
        return "caller_package";
    }

    /**
     * Boolean extra for a launched app: it was opened from another app.
     */
    public static String getExtraFromOtherApp() {
        return "from_other_app";
    }
}
