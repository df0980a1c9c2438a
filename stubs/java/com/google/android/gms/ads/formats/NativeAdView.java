// Stand-in for the ads SDK, which is not served here: the frame a native ad is shown in, which
// keeps the ad and the views its assets are shown in.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public abstract class NativeAdView extends FrameLayout {
    final Map<String, View> assetViews = new HashMap<>();
    NativeAd nativeAd;

    NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        assetViews.put("headline", view);
    }

    public void setBodyView(View view) {
        assetViews.put("body", view);
    }

    public void setCallToActionView(View view) {
        assetViews.put("call_to_action", view);
    }

    public void setImageView(View view) {
        assetViews.put("image", view);
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }
}
