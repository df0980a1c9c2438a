// Stand-in for the ads SDK, which is not served here: the native ad base, with plain placeholder
// texts and images.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

public abstract class NativeAd {
    final int number;

    NativeAd(int number) {
        this.number = number;
    }

    /** The n-th content ad a loader hands out. */
    public static NativeContentAd content(int number) {
        return new NativeContentAd(number);
    }

    /** The n-th app-install ad a loader hands out. */
    public static NativeAppInstallAd install(int number) {
        return new NativeAppInstallAd(number);
    }

    static Image image(final int color) {
        return new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(color);
            }
        };
    }

    static List<Image> images(int color) {
        return Collections.singletonList(image(color));
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
