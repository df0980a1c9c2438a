// Stand-in for the ads SDK, which is not served here: the app-install ad's frame.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class NativeAppInstallAdView extends NativeAdView {
    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
        assetViews.put("icon", view);
    }

    public void setStoreView(View view) {
        assetViews.put("store", view);
    }

    public void setPriceView(View view) {
        assetViews.put("price", view);
    }
}
