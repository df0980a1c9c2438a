/*
 * Shows a grid of other apps, read as JSON from the launching intent, with ad rows inserted by
 * AdInsertAdapter and a banner whose presence follows the native ad queue. onCreate sizes the grid
 * from the screen and wraps AppsAdapter inside the ad adapter. It adds a span lookup that widens
 * non-item rows and routes item taps to openApp. Tapping an app launches it if installed,
 * otherwise opens its store page. The banner is added or released by setNativeAdVisible, driven by
 * the queue's onLimitChanged callback, and released again in onDestroy.
 */
package my.lorlara.ui.more_apps;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import my.lorlara.AppConstants;
import my.lorlara.BackgroundAssets;
import my.lorlara.ResourceIds;
import my.lorlara.ads.AdManager;
import my.lorlara.ads.AdQueue;
import my.lorlara.app.BaseActivity;
import my.lorlara.audio.AppUtils;
import my.lorlara.ads2.AdInsertAdapter;
import my.lorlara.ads2.NativeAdBinder;
import my.lorlara.ui.more_apps.apps.AppItem;
import my.lorlara.ui.more_apps.apps.AppsJson;
import my.giant.machines.R;

public final class MoreAppsActivity extends BaseActivity {
    private List<AppItem> apps;
    private boolean nativeAdVisible;

    /**
     * Lazily created map from view id to the view found for it, filled only by findCachedView.
     */
    private HashMap viewCache;


    public static final void openApp(MoreAppsActivity activity, AppItem app) {
        if (AppUtils.isPackageInstalled(activity, app.appId)) {
            String packageName;
            packageName = app.appId;
            Intent launchIntentForPackage;
            launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            Intent intent;
            intent = launchIntentForPackage;

            String key;
            key = AppConstants.getExtraCallerPackage();
            String value;
            value = "my.giant.machines".toLowerCase();
            Object $receiver$iv;
            $receiver$iv = value;
            String p0;
            p0 = key;
            Object p1;
            p1 = (Object) $receiver$iv;
            intent.putExtra(p0, (String) p1);
            intent.putExtra(AppConstants.getExtraFromOtherApp(), true);
            Intent $receiver$iv$iv;
            $receiver$iv$iv = intent;
            activity.startActivity($receiver$iv$iv);
        } else {
            try {
                String packageName1;
                packageName1 = app.appId;
                String url;
                url = "market://details?id=" + packageName1;
                Intent intent1;
                intent1 = new Intent("android.intent.action.VIEW");
                Intent $receiver$iv2;
                $receiver$iv2 = intent1;
                String uriString$iv;
                uriString$iv = url;
                $receiver$iv2.setData(Uri.parse(uriString$iv));
                Intent intent;
                intent = intent1;
                activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(activity, R.string.error_no_market_found, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static final void setNativeAdVisible(MoreAppsActivity activity, boolean visible) {
        // Only a change of state acts, so repeated reports of the same state never add a second
        // banner or release one twice; the banner goes into the root layout.
        if (visible != activity.nativeAdVisible) {
            activity.nativeAdVisible = visible;
            if (visible) {
                AdManager appComponent;appComponent = activity.getAppComponent();
                LinearLayout root;
                root = (LinearLayout) activity.findCachedView(ResourceIds.Id.root);
                LinearLayout it;
                it = root;

                AdManager $receiver$iv;
                $receiver$iv = appComponent;
                ViewGroup p0;
                p0 = (ViewGroup) it;
                $receiver$iv.addBanner(p0, 1L);

            } else {
                AdManager appComponent1;appComponent1 = activity.getAppComponent();
                LinearLayout root1;
                root1 = (LinearLayout) activity.findCachedView(ResourceIds.Id.root);
                LinearLayout it1;
                it1 = root1;

                AdManager $receiver$iv1;
                $receiver$iv1 = appComponent1;
                ViewGroup p01;
                p01 = (ViewGroup) it1;
                $receiver$iv1.releaseBanner(p01);

            }
        }
    }




    @Override
    public final View findCachedView(int id) {
        // The map is created on first use. A found view is stored, so later lookups skip
        // findViewById, while a null result is stored but looked up again next time, since get
        // returns null for it.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_apps);

        String dataStr;
        // The app list arrives as a JSON string extra; getExtras returns null when the intent
        // carries no extras.
        dataStr = this.getIntent().getExtras().getString(AppConstants.getExtraAppsData());
        List fromJson;
        fromJson = AppsJson.fromJson(dataStr);
        this.apps = fromJson;


        int itemSize;
        itemSize = getResources().getDimensionPixelSize(R.dimen.app_item_size);
        int itemMargin;
        itemMargin = getResources().getDimensionPixelSize(R.dimen.app_item_margin);
        int itemWidth;
        itemWidth = itemSize + itemMargin * 2;
        Activity $receiver$iv;
        $receiver$iv = this;
        DisplayMetrics dm$iv;
        dm$iv = new DisplayMetrics();
        $receiver$iv.getWindowManager().getDefaultDisplay().getMetrics(dm$iv);
        int screenWidth;
        screenWidth = dm$iv.widthPixels;
        final int spanCount;
        // Columns are how many whole item widths fit across the screen, at least one; for example
        // a 100px item with 10px margins is 120px wide, so a 1080px screen gives 9 columns.
        spanCount = Math.max(1, screenWidth / itemWidth);
        GridLayoutManager lm;
        lm = new GridLayoutManager(this, spanCount);
        RecyclerView recyclerView;
        recyclerView = (RecyclerView) findCachedView(ResourceIds.Id.recyclerView);
        recyclerView.setLayoutManager(lm);

        List appsList;
        appsList = this.apps;
        AppsAdapter appsHolder;
        appsHolder = new AppsAdapter(appsList);
        int initialAdCount = this.getResources().getInteger(R.integer.native_ad_start_lines_count);
        AppsAdapter holder = appsHolder;

        NativeAdBinder adItemBinder;
        adItemBinder = new NativeAdBinder(getAppComponent());
        final AdInsertAdapter adsHolder;
        adsHolder = new AdInsertAdapter(holder, adItemBinder);


        int startLines = 3;

        AdInsertAdapter adsHolder3;
        adsHolder3 = adsHolder;
        // The binder gets a reference back to the adapter that wraps it before that adapter is
        // attached to the list.
        adItemBinder.adapter = adsHolder3;


        // The first ad follows three full rows; with 9 columns that is position 27.
        adsHolder3.positions.firstAdPosition = startLines * spanCount;


        int itemSize2;
        itemSize2 = getResources().getDimensionPixelSize(R.dimen.app_item_size);
        int itemMargin2;
        itemMargin2 = getResources().getDimensionPixelSize(R.dimen.app_item_margin);
        int itemWidthVert;
        itemWidthVert = itemSize2 + itemMargin2 * 2;
        Activity $receiver$iv2;
        $receiver$iv2 = this;
        DisplayMetrics dm$iv2;
        dm$iv2 = new DisplayMetrics();
        $receiver$iv2.getWindowManager().getDefaultDisplay().getMetrics(dm$iv2);
        int screenHeight;
        screenHeight = dm$iv2.heightPixels;
        int itemsInHeight;
        // Rows per screen are estimated using the item width as its height, plus one; for example
        // 1920 / 120 + 1 = 17 rows.
        itemsInHeight = Math.max(1, screenHeight / itemWidthVert + 1);


        int increment;
        increment = itemsInHeight * spanCount;

        AdInsertAdapter adsHolder4;
        adsHolder4 = adsHolder;
        // Ads repeat about once per screen of items: 17 rows times 9 columns gives an interval of
        // 153.
        adsHolder4.positions.interval = Math.max(increment, 1);

        // The offset is initialAdCount rows of items, capped at the number of apps; for example 2
        // rows of 9 with 10 apps gives 10.
        int endLines = Math.min(initialAdCount * spanCount, holder.getItemCount());
        adsHolder.positions.offset = endLines;



        AdInsertAdapter $receiver$iv2$iv;
        $receiver$iv2$iv = adsHolder;
        ((RecyclerView) findCachedView(ResourceIds.Id.recyclerView)).setAdapter((RecyclerView.Adapter) $receiver$iv2$iv);
        GridLayoutManager $receiver$iv3;
        $receiver$iv3 = lm;
        AdSpanSizeLookup p0;
        p0 = new AdSpanSizeLookup(adsHolder, spanCount);
        // The lookup reads the same ad adapter's positions, so item cells take one column and all
        // other rows take the full spanCount.
        $receiver$iv3.setSpanSizeLookup((GridLayoutManager.SpanSizeLookup) p0);
        // Taps on an app item are routed to openApp.
        appsHolder.onItemClickListener = new Function1() {
            public Object invoke(Object p1) {
                a((AppItem) p1);
                return Unit.INSTANCE;
            }

            public final void a(AppItem it) {
                MoreAppsActivity.openApp(MoreAppsActivity.this, it);
            }
        };

        try {
            ImageView imageView;
            imageView = (ImageView) findCachedView(ResourceIds.Id.bg);
            AssetManager assets;assets = getAssets();

            // The background bitmap is decoded from assets and the stream is closed afterwards; a
            // read failure is only logged, and the image stays unset.
            try (InputStream stream = assets.open(BackgroundAssets.getBackgroundAssetPath())) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(stream));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        getAppComponent().initDelayed(3L);


        Function1 nativeAdVisibleListener;
        nativeAdVisibleListener = (new Function1() {
            public Object invoke(Object p1) {
                a(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
            }
            public final void a(boolean it) {
                MoreAppsActivity.setNativeAdVisible(MoreAppsActivity.this, it);
            }
        });
        AdManager appComponent;appComponent = getAppComponent();
        AdManager $receiver$iv$iv;
        $receiver$iv$iv = appComponent;
        AdQueue p1;
        p1 = $receiver$iv$iv.nativeFetcher;
        AdQueue receiver;
        receiver = p1;
        Function1 value;
        value = nativeAdVisibleListener;

        // The listener is stored and then called once with the current isFull state, so the banner
        // matches the queue right away instead of waiting for the next change.
        receiver.onLimitChanged = value;
        value.invoke(Boolean.valueOf(receiver.isFull()));
    }



    @Override
    protected final void onDestroy() {
        super.onDestroy();
        Object root;
        root = findCachedView(ResourceIds.Id.root);
        // The banner is released whether or not one was added.
        getAppComponent().releaseBanner((ViewGroup) root);
    }





    @Override
    protected final void onResume() {
        super.onResume();

        RecyclerView recyclerView;
        recyclerView = (RecyclerView) findCachedView(ResourceIds.Id.recyclerView);                                   RecyclerView.Adapter adapter;adapter = recyclerView.getAdapter();
        RecyclerView recyclerView1;
        recyclerView1 = (RecyclerView) findCachedView(ResourceIds.Id.recyclerView);
        // Marks every position as changed, so all bound rows are redrawn each time the activity
        // returns to the foreground.
        adapter.notifyItemRangeChanged(0, recyclerView1.getAdapter().getItemCount());
    }


}
