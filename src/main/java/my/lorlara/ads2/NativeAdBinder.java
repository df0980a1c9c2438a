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
import com.google.android.gms.ads.formats.f_2;
import com.google.android.gms.ads.formats.g;

import my.lorlara.ads.AdManager;
import my.giant.machines.R;

/**
 * Fills ad_native rows with ads taken from an AdCache by list position. When an ad finishes
 * loading, that row is refreshed through adapter.
 */
public final class NativeAdBinder implements AdItemBinder<RecyclerView.ViewHolder> {
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private final AdCache adLoader;

    public NativeAdBinder(AdManager adManager) {
        this.adLoader = new AdCache(adManager);

        final class PositionListener extends Lambda implements Function1 {
            PositionListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                int position = ((Number)value).intValue();
                // A load that finishes while adapter is still null triggers no refresh. That row
                // shows its ad only when it is bound again.
                RecyclerView.Adapter<RecyclerView.ViewHolder> target = adapter;
                if (target != null) {
                    target.notifyItemChanged(position);
                }

                return Unit.INSTANCE;
            }
        }

        this.adLoader.onLoaded = (Function1)(new PositionListener());
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_native, parent, false);
        Intrinsics.checkExpressionValueIsNotNull((Object)itemView, "itemView");
        return new AdViewHolder(itemView);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders passed here must come from createViewHolder, or this cast fails.
        AdViewHolder adHolder = (AdViewHolder)holder;
        NativeAd adObject = this.adLoader.getAd(position);
        // The first flag is set for ads of type g and the second for f_2. With no cached ad, or
        // any other type, both are false.
        if (!Intrinsics.areEqual(adObject, (Object) null)) {
            if (adObject instanceof g) {
                adHolder.setAdVisibility(true, false);
            } else if (adObject instanceof f_2) {
                adHolder.setAdVisibility(false, true);
            } else {
                adHolder.setAdVisibility(false, false);
            }
        } else {
            adHolder.setAdVisibility(false, false);
        }

        if (adObject != null) {
            if (adObject instanceof g) {
                g contentAdObject = (g)adObject;
                adHolder.contentHeader.setText((CharSequence)contentAdObject.b());
                adHolder.contentAdView.setHeadlineView((View)adHolder.contentHeader);
                adHolder.contentDescription.setText((CharSequence)contentAdObject.d());
                adHolder.contentAdView.setBodyView((View)adHolder.contentDescription);
                // The logo is cleared and its row hidden, so a recycled row keeps no earlier logo.
                // 8 is View.GONE and 0 is View.VISIBLE.
                if (contentAdObject.e() == null) {
                    adHolder.contentLogo.setImageDrawable(null);
                    adHolder.contentLogoLayout.setVisibility(8);
                } else {
                    adHolder.contentLogo.setImageDrawable(contentAdObject.e().a());
                    adHolder.contentLogoLayout.setVisibility(0);
                }

                adHolder.contentAdView.setLogoView((View)adHolder.contentLogo);
                adHolder.contentAction.setText((CharSequence)contentAdObject.f());
                adHolder.contentAdView.setCallToActionView((View)adHolder.contentAction);
                adHolder.contentAdvertiser.setText((CharSequence)contentAdObject.g());
                adHolder.contentAdView.setAdvertiserView((View)adHolder.contentAdvertiser);
                // Only the first image is shown. A null or empty list hides the image view.
                if (contentAdObject.c() != null && contentAdObject.c().size() > 0) {
                    adHolder.contentImage.setImageDrawable(((NativeAd.Image)contentAdObject.c().get(0)).a());
                    adHolder.contentImage.setVisibility(0);
                } else {
                    adHolder.contentImage.setVisibility(8);
                }

                adHolder.contentAdView.setImageView((View)adHolder.contentImage);
                // setNativeAd comes after every asset view is registered, so the views are tied to
                // this ad.
                adHolder.contentAdView.setNativeAd(adObject);
            } else if (adObject instanceof f_2) {
                f_2 installAdObject = (f_2)adObject;
                adHolder.installHeader.setText((CharSequence)installAdObject.b());
                adHolder.installAdView.setHeadlineView((View)adHolder.installHeader);
                adHolder.installDescription.setText((CharSequence)installAdObject.d());
                adHolder.installAdView.setBodyView((View)adHolder.installDescription);
                // A null icon clears the view, so a recycled row keeps no earlier icon.
                adHolder.installLogo.setImageDrawable(installAdObject.e() != null ? installAdObject.e().a() : null);

                adHolder.installAdView.setIconView((View)adHolder.installLogo);
                adHolder.installAction.setText((CharSequence)installAdObject.f());
                adHolder.installAdView.setCallToActionView((View)adHolder.installAction);
                adHolder.installStore.setText((CharSequence)installAdObject.h());
                adHolder.installAdView.setStoreView((View)adHolder.installStore);
                adHolder.installPrice.setText((CharSequence)installAdObject.i());
                adHolder.installAdView.setPriceView((View)adHolder.installPrice);
                if (installAdObject.c() != null && installAdObject.c().size() > 0) {
                    adHolder.installImage.setImageDrawable(((NativeAd.Image)installAdObject.c().get(0)).a());
                    adHolder.installImage.setVisibility(0);
                } else {
                    adHolder.installImage.setVisibility(8);
                }

                adHolder.installAdView.setImageView((View)adHolder.installImage);
                adHolder.installAdView.setNativeAd(adObject);
            }
        }

    }
}
