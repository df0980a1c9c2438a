/*
 * Keeps one interstitial ad loading in the background. The constructor picks the test or live unit
 * id, attaches a listener and starts the first load. A failed load counts toward maxTries and
 * retries at once, and closing a shown ad starts the next load. AdManager.showInterstitial also
 * calls loadAd and resets failCount.
 */
package my.lorlara.ads;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import my.lorlara.ads.InterstitialAd;

import my.lorlara.AppConstants;
import my.giant.machines.R;

public final class InterstitialLoader {
    private final AdRequest adRequest;
    final InterstitialAd interstitial;
    final int maxTries;
    int failCount;

    public InterstitialLoader(Context context) {
        this.maxTries = 10;
        // One request is built here and reused by every loadAd call.
        AdRequest build = new AdRequest.Builder().build();
        Intrinsics.checkExpressionValueIsNotNull(build, "builder\n                .build()");
        this.adRequest = build;
        this.interstitial = new InterstitialAd(context);
        InterstitialAd ad = this.interstitial;
        String string = context.getString(AppConstants.useTestAds() ? R.string.test_adMob_interstitial : R.string.adMob_interstitial);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(if (DE…tring.adMob_interstitial)");
        ad.setAdUnitId(string);
        // The listener is attached before the first loadAd, so a failure of that first load is
        // also counted and retried.
        this.interstitial.setAdListener(new AdListener() {
            @Override
            public final void onAdLoaded() {
                Log.d(InterstitialLoader.this.tag(), "Loaded");
            }

            @Override
            public final void onAdFailedToLoad(int errorCode) {
                // Example: with maxTries 10, the tenth failure in a row sets failCount to 10 and
                // logs "Tries left: 0". The loadAd that follows then does nothing, which ends the
                // retry loop.
                InterstitialLoader.this.failCount = InterstitialLoader.this.failCount + 1;
                Log.d(InterstitialLoader.this.tag(), "Failed to load. Tries left: " + (InterstitialLoader.this.maxTries - InterstitialLoader.this.failCount));
                InterstitialLoader.this.loadAd();
            }

            @Override
            public final void onAdClosed() {
                InterstitialLoader.this.loadAd();
            }
        });
        loadAd();
    }

    final String tag() {
        String str = getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(str, "this.javaClass.simpleName");
        return str;
    }

    /**
     * Does nothing once failCount reaches maxTries, or while interstitial.isLoading() is true.
     */
    final void loadAd() {
        if (failCount < maxTries) {
            if (!this.interstitial.isLoading()) {
                Log.d(tag(), "Loading started");
                this.interstitial.loadAd(this.adRequest);
            }
        }
    }
}
