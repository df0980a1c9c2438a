// Stand-in for the ads SDK, which is not served here: the content native ad.
package com.google.android.gms.ads.formats;

import java.util.List;

/**
 * Unlike the ads SDK's ads, every asset here is a fixed text or solid colour, with a numbered
 * headline.
 */
public final class NativeContentAd extends NativeAd {
    NativeContentAd(int number) {
        super(number);
    }

    public CharSequence getHeadline() {
        return "Content ad " + number;
    }

    public List<Image> getImages() {
        return images(0xFFA5D6A7);
    }

    public CharSequence getBody() {
        return "Something to read";
    }

    public Image getLogo() {
        return image(0xFF43A047);
    }

    public CharSequence getCallToAction() {
        return "Open";
    }

    public CharSequence getAdvertiser() {
        return "Advertiser";
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
