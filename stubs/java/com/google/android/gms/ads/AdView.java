// Stand-in for the ads SDK, which is not served here: a banner view that shows a plain placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike the ads SDK's banner, this view requests nothing over the network: each load shows a
 * plain "Ad" text at the ad size's height, and a click reports leaving the app without opening
 * anything.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        // Touching a shown ad leaves the app.
        setOnClickListener(v -> {
            if (getChildCount() > 0 && listener != null) {
                listener.onAdLeftApplication();
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answer(() -> {
            if (destroyed) {
                return;
            }
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.BLACK);
            placeholder.setBackgroundColor(0xFFFFE082);
            float density = getResources().getDisplayMetrics().density;
            addView(placeholder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (adSize.heightDp * density)));
            if (listener != null) {
                listener.onAdLoaded();
            }
        }, error -> {
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    /** It shows nothing and loads nothing more. */
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
