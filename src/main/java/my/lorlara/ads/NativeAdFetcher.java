/*
 * Native ad queue built on AdQueue and the AdMob AdLoader. refill builds a loader that hands both
 * app-install and content ads to add and counts failures, then asks the base class to start a
 * load. Until refill has run, loader is null, so load does nothing and isLoading reports false.
 * Each loaded ad waits in the queue for AdManager.takeNativeAd.
 */
package my.lorlara.ads;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import my.lorlara.AppConstants;
import my.giant.machines.R;

public final class NativeAdFetcher extends AdQueue<NativeAd> {
    private AdLoader loader;
    private final Context context;

    public NativeAdFetcher(Context context, int maxSize, int maxFailures) {
        super(maxSize, maxFailures);
        this.context = context;
    }

    @Override
    public final boolean isLoading() {
        AdLoader adLoader = this.loader;
        return adLoader != null ? adLoader.isLoading() : false;
    }

    @Override
    public final void load() {
        AdLoader adLoader = this.loader;
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public final void refill() {
        Context context = this.context;
        String string = this.context.getString(AppConstants.useTestAds() ? R.string.test_adMob_native : R.string.adMob_native);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(if (DE…se R.string.adMob_native)");
        this.loader = new AdLoader.Builder(context, string).forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public final void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                NativeAdFetcher nativeAdFetcher = NativeAdFetcher.this;
                Intrinsics.checkExpressionValueIsNotNull(ad, "it");
                nativeAdFetcher.add(ad);
            }
        }).forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public final void onContentAdLoaded(NativeContentAd ad) {
                NativeAdFetcher nativeAdFetcher = NativeAdFetcher.this;
                Intrinsics.checkExpressionValueIsNotNull(ad, "it");
                nativeAdFetcher.add(ad);
            }
        }).withAdListener(new AdListener() {
            @Override
            public final void onAdFailedToLoad(int errorCode) {
                // Example: with maxFailures 10, the tenth failure in a row makes isFull true and
                // onLimitChanged receives true. The fillIfNeeded that follows starts no load, and
                // loading resumes only after a later take resets failCount.
                NativeAdFetcher.this.failCount = NativeAdFetcher.this.failCount + 1;
                if (NativeAdFetcher.this.isFull()) {
                    NativeAdFetcher.this.onLimitChanged.invoke(Boolean.valueOf(true));
                }
                Log.d(NativeAdFetcher.this.tag(), "Failed to load. Tries left: " + (NativeAdFetcher.this.maxFailures - NativeAdFetcher.this.failCount));
                NativeAdFetcher.this.fillIfNeeded();
            }
        }).build();
        // Runs after the loader is assigned, so any load it starts uses the new loader.
        super.refill();
    }
}
