/*
 * Manages the app's ads: banner views placed into containers after a delay, one interstitial
 * loaded in the background and shown on request, and a queue of native ads handed out one at a
 * time. Banner creation and interstitial setup go through AppUtils.runAfterDelay, so shared fields
 * such as banners and adsDisabled are read when the delayed block runs, not when it is scheduled.
 * nativeFetcher must be assigned before takeNativeAd is called, or Kotlin's
 * UninitializedPropertyAccessException is thrown.
 */
package my.lorlara.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import my.lorlara.AppConstants;
import my.lorlara.audio.AppUtils;
import my.giant.machines.R;

public final class AdManager {
    public int cardChangesPerInterstitial;
    public final Context context;
    public int cardChanges;
    public boolean paused;
    public boolean activated;
    public final int nativeQueueSize;
    public final int nativeMaxFailures;
    InterstitialLoader interstitialLoader;
    public NativeAdFetcher nativeFetcher;
    /**
     * Containers that may still receive a banner. addBanner's delayed block checks membership
     * here, so calling releaseBanner before the delay ends stops the view from being created.
     */
    final HashSet<ViewGroup> banners;
    private boolean started;
    private Function1<? super Boolean, Unit> onStateChanged;
    private Function0<Unit> onReady;
    final LogTag logTag;
    /**
     * Read only when initDelayed's delayed block fires. If it is set before then,
     * interstitialLoader stays null, which makes showInterstitial do nothing.
     */
    boolean adsDisabled;

    public AdManager(Context context) {
        this.context = context;
        this.nativeQueueSize = 5;
        this.nativeMaxFailures = 10;
        this.banners = new HashSet();
        this.cardChangesPerInterstitial = 50;
        this.logTag = new LogTag();
        this.onReady = (Function0) EmptyCallback.INSTANCE;
        this.onStateChanged = (Function1) EmptyBooleanCallback.INSTANCE;
    }

    /**
     * Returns the oldest queued native ad, or null when the queue is empty. Either way the queue
     * resets its failure count and may start another load.
     */
    public final com.google.android.gms.ads.formats.NativeAd takeNativeAd() {
        NativeAdFetcher nativeAdFetcher = this.nativeFetcher;
        if (nativeAdFetcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeFetcher");
        }
        return nativeAdFetcher.take();
    }

    // Creates the interstitial loader once, after the given delay.
    public final void initDelayed(long delay) {
        if (!this.started) {
            // The flag is set before scheduling, even when adsDisabled later stops the loader, so
            // repeated calls never schedule a second block.
            started = true;
            AppUtils.runAfterDelay(delay, (Function0) new Function0() {
                @Override
                public final Object invoke() {
                    if (!adsDisabled) {
                        interstitialLoader = new InterstitialLoader(context);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    // Destroys every banner view held by the container.
    public final void releaseBanner(ViewGroup container) {
        banners.remove(container);
        Log.d(this.logTag.tag(), "releaseBanners");
        // Collects the container's children by index, then keeps only those that are AdView
        // instances.
        Iterable iterable = (Iterable) new IntRange(0, container.getChildCount());
        Collection arrayList = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(container.getChildAt(((IntIterator) it).nextInt()));
        }
        Iterable<View> iterable2 = (List) arrayList;
        Collection arrayList2 = new ArrayList();
        for (View view : iterable2) {
            if (view instanceof AdView) {
                arrayList2.add(view);
            }
        }
        for (AdView view2 : (List<AdView>) arrayList2) {
            // Clearing the listener detaches BannerAdListener, which would otherwise still hold
            // the container and change its visibility on callbacks.
            view2.setAdListener(null);
            view2.destroyDrawingCache();
            view2.destroy();
        }
    }

    /**
     * Registers the container, then after the delay builds a smart banner with the test or live
     * unit id chosen by AppConstants.useTestAds(). It adds the banner to the container, attaches
     * BannerAdListener and starts a load. Each call schedules its own block, so two calls before a
     * release put two banners in one container.
     */
    public final void addBanner(ViewGroup container, long delay) {
        this.banners.add(container);
        AppUtils.runAfterDelay(delay, (Function0) new Function0() {
            @Override
            public final Object invoke() {
                if (banners.contains(container)) {
                    LogTag logTag = AdManager.this.logTag;
                    ViewGroup group = container;
                    Log.d(logTag.tag(), "createBanner");
                    Context context = group.getContext();
                    AdView adView = new AdView(context);
                    AdSize adSize = AdSize.SMART_BANNER;
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    String string = context.getString(AppConstants.useTestAds() ? R.string.test_adMob_banner : R.string.adMob_banner);
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(if (DE…se R.string.adMob_banner)");
                    adView.setAdUnitId(string);
                    adView.setAdSize(adSize);
                    group.addView(adView);
                    adView.setAdListener(new BannerAdListener(logTag, group));
                    adView.loadAd(new AdRequest.Builder().build());
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Does nothing while interstitialLoader is null, which holds until initDelayed's delay has
     * passed and stays so when adsDisabled was set. In that case the action is dropped.
     */
    public final void showInterstitial(Function0<Unit> action) {
        InterstitialLoader ad = interstitialLoader;
        if (ad != null) {
            Function0 thenAction = new ShowThen(action);
            Log.d(ad.tag(), "Trying to show");
            // The action runs only after interstitial.show(). When interstitial.isLoaded() is false, the
            // action is dropped and the try count is reset so that loading resumes.
            if (ad.interstitial.isLoaded()) {
                Log.d(ad.tag(), "Showing");
                ad.interstitial.show();
                thenAction.invoke();
            } else {
                ad.failCount = 0;
            }
            // Runs in both branches. loadAd skips if a load is already in progress or failCount
            // has reached maxTries.
            ad.loadAd();
        }
    }

}
