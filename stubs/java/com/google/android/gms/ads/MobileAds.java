// Stand-in for the ads SDK, which is not served here: MobileAds, as the app calls it.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static volatile String applicationId;

    private MobileAds() {
    }

    /** Keeps the application's ad id; the stand-in needs nothing else to start. */
    public static void initialize(Context context, String appId) {
        applicationId = appId;
    }
}
