// Stand-in for the ads SDK, which is not served here: the app-install native ad, under the names
// the app calls.
package com.google.android.gms.ads.formats;

import java.util.List;

public final class f_2 extends NativeAd {
    f_2(int number) {
        super(number);
    }

    /** Headline. */
    public CharSequence b() {
        return "Install ad " + number;
    }

    /** Images. */
    public List<Image> c() {
        return images(0xFF90CAF9);
    }

    /** Body. */
    public CharSequence d() {
        return "An app to try";
    }

    /** Icon. */
    public Image e() {
        return image(0xFF1E88E5);
    }

    /** Call to action. */
    public CharSequence f() {
        return "Install";
    }

    /** Store. */
    public CharSequence h() {
        return "Store";
    }

    /** Price. */
    public CharSequence i() {
        return "Free";
    }

    public interface a_2 {
        void a(f_2 ad);
    }
}
