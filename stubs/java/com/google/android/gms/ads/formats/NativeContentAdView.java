// Stand-in for the ads SDK, which is not served here: the content ad's frame.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class NativeContentAdView extends NativeAdView {
    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogoView(View view) {
        assetViews.put("logo", view);
    }

    public void setAdvertiserView(View view) {
        assetViews.put("advertiser", view);
    }
}
