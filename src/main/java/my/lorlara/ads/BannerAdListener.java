/*
 * AdMob listener tied to one banner container. It toggles the container's visibility when an ad
 * loads and when the user leaves the app through the ad, and all other callbacks keep AdListener's
 * empty defaults.
 */
package my.lorlara.ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

public final class BannerAdListener extends AdListener {
    final LogTag logTag;
    final ViewGroup group;
    BannerAdListener(LogTag logTag, ViewGroup viewGroup) {
        this.logTag = logTag;
        this.group = viewGroup;
    }

    @Override
    public final void onAdLoaded() {
        // Makes the container visible.
        Log.d(this.logTag.tag(), "onAdLoaded");
        this.group.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdLeftApplication() {
        // Hides the container and frees its space.
        Log.d(this.logTag.tag(), "onAdLeftApplication");
        this.group.setVisibility(View.GONE);
    }
}
