// Stand-in for the ads SDK, which is not served here: AdListener, under the names the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad loaded. */
    public void a() {
    }

    /** A full-screen ad was closed. */
    public void c() {
    }

    /** The user touched the ad and left the app. */
    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
