package my.lorlara;

/**
 * The background picture of the intro and more-apps screens, in the assets.
 */
public final class BackgroundAssets {
    private BackgroundAssets() {
    }

    public static String getBackgroundAssetPath() {
        return "background.png";
    }
}
