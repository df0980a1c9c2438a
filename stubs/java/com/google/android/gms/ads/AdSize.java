// Stand-in for the ads SDK, which is not served here: AdSize, with the banner size the app uses.
package com.google.android.gms.ads;

public final class AdSize {
    /** A banner as wide as its container, 50 dp high. */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
