// Stand-in for the ads SDK, which is not served here: AdSize, as the app calls it.
package com.google.android.gms.ads;

public final class AdSize {
    /** A banner as wide as its container. */
    public static final AdSize g = new AdSize(-1, 50);

    final int width;
    final int heightDp;

    private AdSize(int width, int heightDp) {
        this.width = width;
        this.heightDp = heightDp;
    }
}
