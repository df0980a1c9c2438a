package my.lorlara.ads;

import b.h;

/**
 * Rebuilds the native loader and restarts filling. Requires nativeFetcher to be set.
 */
public final class RefreshNative extends b.d.b.c_2 implements b.d.a.a_2 {
    final AdManager adManager;

    public RefreshNative(AdManager adManager) {
        super(0);
        this.adManager = adManager;
    }

    @Override
    public final Object a() {
        NativeAdFetcher nativeAdFetcher = adManager.nativeFetcher;
        if (nativeAdFetcher == null) {
            b.d.b.b_2.a("nativeFetcher");
        }
        nativeAdFetcher.refill();
        return h.a;
    }
}
