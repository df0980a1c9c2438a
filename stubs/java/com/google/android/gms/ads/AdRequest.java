// Stand-in for the ads SDK, which is not served here: AdRequest, and how every load is answered.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.IntConsumer;

public final class AdRequest {
    /** The error code that loads fail with; null, the default, lets every request fill. */
    private static volatile Integer failure;

    private AdRequest() {
    }

    /** For tests: later loads fail with this code, or fill again when it is null. */
    public static void failWith(Integer errorCode) {
        failure = errorCode;
    }

    /** Answers a load on the main thread after it was asked: filled, or failed with the error. */
    static void answer(final Runnable filled, final IntConsumer failed) {
        final Integer error = failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                filled.run();
            } else {
                failed.accept(error);
            }
        });
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
