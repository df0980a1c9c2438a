// Stand-in for the ads SDK, which is not served here: the content native ad, under the names the
// app calls.
package com.google.android.gms.ads.formats;

import java.util.List;

public final class g extends NativeAd {
    g(int number) {
        super(number);
    }

    /** Headline. */
    public CharSequence b() {
        return "Content ad " + number;
    }

    /** Images. */
    public List<Image> c() {
        return images(0xFFA5D6A7);
    }

    /** Body. */
    public CharSequence d() {
        return "Something to read";
    }

    /** Logo. */
    public Image e() {
        return image(0xFF43A047);
    }

    /** Call to action. */
    public CharSequence f() {
        return "Open";
    }

    /** Advertiser. */
    public CharSequence g() {
        return "Advertiser";
    }

    public interface a_2 {
        void a(g ad);
    }
}
