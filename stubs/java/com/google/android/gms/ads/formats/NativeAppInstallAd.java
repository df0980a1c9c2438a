// Stand-in for the ads SDK, which is not served here: the app-install native ad.
package com.google.android.gms.ads.formats;

import java.util.List;

/**
 * Unlike the ads SDK's ads, every asset here is a fixed text or solid colour, with the headline
 * numbered by load.
 */
public final class NativeAppInstallAd extends NativeAd {
    NativeAppInstallAd(int number) {
        super(number);
    }

    public CharSequence getHeadline() {
        return "Install ad " + number;
    }

    public List<Image> getImages() {
        return images(0xFF90CAF9);
    }

    public CharSequence getBody() {
        return "An app to try";
    }

    public Image getIcon() {
        return image(0xFF1E88E5);
    }

    public CharSequence getCallToAction() {
        return "Install";
    }

    public CharSequence getStore() {
        return "Store";
    }

    public CharSequence getPrice() {
        return "Free";
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
