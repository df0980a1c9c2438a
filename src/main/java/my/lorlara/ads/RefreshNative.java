/*
 * Zero-argument function that rebuilds and refills one AdManager's native ad queue through
 * NativeAdFetcher.refill. The fetcher must already be assigned, or invoking this throws Kotlin's
 * UninitializedPropertyAccessException.
 */
package my.lorlara.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshNative extends Lambda implements Function0 {
    final AdManager adManager;

    public RefreshNative(AdManager adManager) {
        super(0);
        this.adManager = adManager;
    }

    @Override
    public final Object invoke() {
        NativeAdFetcher nativeAdFetcher = adManager.nativeFetcher;
        if (nativeAdFetcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeFetcher");
        }
        nativeAdFetcher.refill();
        return Unit.INSTANCE;
    }
}
