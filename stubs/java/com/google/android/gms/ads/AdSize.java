// Stand-in for the ads SDK, which is not served here: AdSize, as the app calls it.
package com.google.android.gms.ads;

public final class AdSize {
    /** A banner as wide as its container, 50 dp high. */
    public static final AdSize g = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
