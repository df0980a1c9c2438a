// Stand-in for the ads SDK, which is not served here: the native ad loader. Each
// filled load hands out a content ad and an app-install ad in turn.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * Unlike the ads SDK, which fetches ads over the network, this loader answers each load on the
 * main thread with a made-up ad, alternating content and app-install ads, and its builder ignores
 * the context and ad unit id.
 */
public final class AdLoader {
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener installListener;
    private final NativeContentAd.OnContentAdLoadedListener contentListener;
    private final AdListener adListener;
    private boolean loading;
    private int served;

    private AdLoader(Builder builder) {
        this.installListener = builder.installListener;
        this.contentListener = builder.contentListener;
        this.adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        AdRequest.answer(() -> {
            loading = false;
            int number = ++served;
            if (number % 2 == 1 && contentListener != null || installListener == null) {
                contentListener.onContentAdLoaded(NativeAd.content(number));
            } else {
                installListener.onAppInstallAdLoaded(NativeAd.install(number));
            }
        }, error -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static final class Builder {
        private NativeAppInstallAd.OnAppInstallAdLoadedListener installListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            installListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
