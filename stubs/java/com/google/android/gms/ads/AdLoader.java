// Stand-in for the ads SDK, which is not served here: the native ad loader, under the names the
// app calls. Each filled load hands out a content ad and an app-install ad in turn.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.f_2;
import com.google.android.gms.ads.formats.g;

public final class AdLoader {
    private final f_2.a_2 installListener;
    private final g.a_2 contentListener;
    private final AdListener adListener;
    private boolean loading;
    private int served;

    private AdLoader(Builder builder) {
        this.installListener = builder.installListener;
        this.contentListener = builder.contentListener;
        this.adListener = builder.adListener;
    }

    /** True while a load waits for its answer. */
    public boolean a() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        AdRequest.answer(() -> {
            loading = false;
            int number = ++served;
            if (number % 2 == 1 && contentListener != null || installListener == null) {
                contentListener.a(NativeAd.content(number));
            } else {
                installListener.a(NativeAd.install(number));
            }
        }, error -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static final class Builder {
        private f_2.a_2 installListener;
        private g.a_2 contentListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder a(f_2.a_2 listener) {
            installListener = listener;
            return this;
        }

        public Builder a(g.a_2 listener) {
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
