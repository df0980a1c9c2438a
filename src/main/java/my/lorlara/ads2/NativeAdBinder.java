/*
 * Builds and fills native ad rows for AdInsertAdapter. Ads come from an AdCache that is looked up
 * by the outer list position bindViewHolder receives. When the cache reports through its onLoaded
 * callback, the listener asks the adapter field to redraw that position, and while that field is
 * null the notification is dropped. Each row holds views for both content and app-install ads.
 * bindViewHolder picks the matching set, copies the ad's assets into it, registers those views on
 * the ad view and hands the ad over last.
 */
package my.lorlara.ads2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import my.lorlara.ads.AdManager;
import my.giant.machines.R;

public final class NativeAdBinder implements AdItemBinder<RecyclerView.ViewHolder> {
    /**
     * Set by the owner after construction. It should be the adapter whose positions bindViewHolder
     * receives, because the listener passes the cache's position straight to notifyItemChanged.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private final AdCache adLoader;

    public NativeAdBinder(AdManager adManager) {
        this.adLoader = new AdCache(adManager);

        // A Kotlin-style one-argument function given to the cache; super(1) records the arity.
        final class PositionListener extends Lambda implements Function1 {
            PositionListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                // The argument arrives boxed as a Number and is read as the position to refresh.
                int position = ((Number)value).intValue();
                RecyclerView.Adapter<RecyclerView.ViewHolder> target = adapter;
                if (target != null) {
                    target.notifyItemChanged(position);
                }

                // Function1 must return a value, so Unit.INSTANCE stands for none.
                return Unit.INSTANCE;
            }
        }

        this.adLoader.onLoaded = (Function1)(new PositionListener());
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_native, parent, false);
        // Throws IllegalStateException if inflation returned null.
        Intrinsics.checkExpressionValueIsNotNull((Object)itemView, "itemView");
        return new AdViewHolder(itemView);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only for holders made by createViewHolder.
        AdViewHolder adHolder = (AdViewHolder)holder;
        NativeAd adObject = this.adLoader.getAd(position);
        // The first flag is set for content ads and the second for app-install ads. With no cached ad, or
        // any other type, both are false.
        if (!Intrinsics.areEqual(adObject, (Object) null)) {
            if (adObject instanceof NativeContentAd) {
                adHolder.setAdVisibility(true, false);
            } else if (adObject instanceof NativeAppInstallAd) {
                adHolder.setAdVisibility(false, true);
            } else {
                adHolder.setAdVisibility(false, false);
            }
        } else {
            adHolder.setAdVisibility(false, false);
        }

        // An ad of neither type leaves all asset views untouched here.
        if (adObject != null) {
            if (adObject instanceof NativeContentAd) {
                NativeContentAd contentAdObject = (NativeContentAd)adObject;
                adHolder.contentHeader.setText(contentAdObject.getHeadline());
                adHolder.contentAdView.setHeadlineView((View)adHolder.contentHeader);
                adHolder.contentDescription.setText(contentAdObject.getBody());
                adHolder.contentAdView.setBodyView((View)adHolder.contentDescription);
                // The logo is cleared and its row hidden, so a recycled row keeps no earlier logo.
                if (contentAdObject.getLogo() == null) {
                    adHolder.contentLogo.setImageDrawable(null);
                    adHolder.contentLogoLayout.setVisibility(View.GONE);
                } else {
                    adHolder.contentLogo.setImageDrawable(contentAdObject.getLogo().getDrawable());
                    adHolder.contentLogoLayout.setVisibility(View.VISIBLE);
                }

                // The logo view is registered even when its row is hidden.
                adHolder.contentAdView.setLogoView((View)adHolder.contentLogo);
                adHolder.contentAction.setText(contentAdObject.getCallToAction());
                adHolder.contentAdView.setCallToActionView((View)adHolder.contentAction);
                adHolder.contentAdvertiser.setText(contentAdObject.getAdvertiser());
                adHolder.contentAdView.setAdvertiserView((View)adHolder.contentAdvertiser);
                // Only the first image is shown. With no images the view is hidden but keeps its
                // old drawable.
                if (contentAdObject.getImages() != null && contentAdObject.getImages().size() > 0) {
                    adHolder.contentImage.setImageDrawable(contentAdObject.getImages().get(0).getDrawable());
                    adHolder.contentImage.setVisibility(View.VISIBLE);
                } else {
                    adHolder.contentImage.setVisibility(View.GONE);
                }

                adHolder.contentAdView.setImageView((View)adHolder.contentImage);
                // Called after every asset view is registered, so the ad view receives the ad with
                // its views in place.
                adHolder.contentAdView.setNativeAd(adObject);
            } else if (adObject instanceof NativeAppInstallAd) {
                NativeAppInstallAd installAdObject = (NativeAppInstallAd)adObject;
                adHolder.installHeader.setText(installAdObject.getHeadline());
                adHolder.installAdView.setHeadlineView((View)adHolder.installHeader);
                adHolder.installDescription.setText(installAdObject.getBody());
                adHolder.installAdView.setBodyView((View)adHolder.installDescription);
                // A null icon clears the view, so a recycled row keeps no earlier icon.
                adHolder.installLogo.setImageDrawable(installAdObject.getIcon() != null ? installAdObject.getIcon().getDrawable() : null);

                adHolder.installAdView.setIconView((View)adHolder.installLogo);
                adHolder.installAction.setText(installAdObject.getCallToAction());
                adHolder.installAdView.setCallToActionView((View)adHolder.installAction);
                // A null store or price leaves the text view empty, since TextView shows null as
                // empty text.
                adHolder.installStore.setText(installAdObject.getStore());
                adHolder.installAdView.setStoreView((View)adHolder.installStore);
                adHolder.installPrice.setText(installAdObject.getPrice());
                adHolder.installAdView.setPriceView((View)adHolder.installPrice);
                // The same first-image rule applies as for content ads.
                if (installAdObject.getImages() != null && installAdObject.getImages().size() > 0) {
                    adHolder.installImage.setImageDrawable(installAdObject.getImages().get(0).getDrawable());
                    adHolder.installImage.setVisibility(View.VISIBLE);
                } else {
                    adHolder.installImage.setVisibility(View.GONE);
                }

                adHolder.installAdView.setImageView((View)adHolder.installImage);
                // As above, the ad is handed over last.
                adHolder.installAdView.setNativeAd(adObject);
            }
        }

    }
}
