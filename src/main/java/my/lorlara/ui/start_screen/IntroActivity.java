/*
 * Start screen. On create it either forwards straight to the cards screen or builds the intro
 * layout: it loads a background bitmap from assets, wires the start and more-apps buttons and
 * creates the AppsRepository. Each resume subscribes HasMoreAppsCallback and ErrorLogAction to the
 * repository's hasAppsSubject and keeps that subscription in a composite. Each pause takes the
 * composite's held set away. onResume depends on onCreate having built appsRepository, and the
 * more-apps click depends on the repository having set appsData. Views are looked up through a
 * lazily built id-to-view cache, which the callbacks also use.
 */
package my.lorlara.ui.start_screen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Set;

import my.lorlara.AppConstants;
import my.lorlara.BackgroundAssets;
import my.lorlara.ResourceIds;
import my.lorlara.ads.AdManager;
import my.lorlara.ads.RefreshNative;
import my.lorlara.app.BaseActivity;
import my.lorlara.audio.AppUtils;
import my.lorlara.ui.cards.CardsActivity;
import my.lorlara.ui.more_apps.AppsRepository;
import my.lorlara.ui.more_apps.MoreAppsActivity;
import my.lorlara.ui.more_apps.apps.AppList;
import my.lorlara.ui.more_apps.apps.AppsJson;
import my.giant.machines.R;

import rx.h.b_2;
import rx.l;
import rx.schedulers.Schedulers;

public final class IntroActivity extends BaseActivity {

    /**
     * Receives the subscription made in each onResume. onPause detaches the set it holds, so
     * subscriptions from one resume are not carried into the next.
     */
    private final b_2 subscriptions = new b_2();
    AppsRepository appsRepository;
    private StartUpController startUpController;
    /**
     * Lazily created map from view id to view, filled on the first lookup of each id.
     */
    private HashMap viewCache;

    @Override
    public final View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // On a miss, findViewById is called and its result is stored. A stored null looks the same
        // as a missing entry, so an id that findViewById cannot resolve is looked up again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void openCards() {
        startActivity(new Intent(this, CardsActivity.class));
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fails with the Kotlin uninitialized-property error if onCreate has not yet set the
        // controller.
        StartUpController controller = startUpController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startUpController");
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller reads the skip flag from the launching intent, so it must be built before
        // the branch below.
        startUpController = new StartUpController(this);
        StartUpController controller = startUpController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startUpController");
        }

        // With skipIntro the cards screen opens and this activity finishes before any layout or
        // listener is set up, so appsRepository stays null on this path.
        if(controller.skipIntro) {
            openCards();
            finish();
        } else {
            // The activated flag lets only the first intro on a given manager schedule the delayed
            // native refresh. Later intros find the flag already true.
            AdManager adManager = getAppComponent();
            if (!adManager.activated) {
                adManager.activated = true;
                AppUtils.runAfterDelay(4L, (Function0) new RefreshNative(adManager));
            }
            this.setContentView(R.layout.activity_intro);
            this.enterFullscreen();

            // try-with-resources closes the asset stream. An IOException is only printed, and the
            // bg view is left without this bitmap.
            try (InputStream stream = this.getAssets().open(BackgroundAssets.getBackgroundAssetPath())) {
                Bitmap background = BitmapFactory.decodeStream(stream);
                ((ImageView)this.findCachedView(ResourceIds.Id.bg)).setImageBitmap(background);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Must be set before onResume reads it. The click listener below reads it through the
            // outer instance when the click happens, not now.
            this.appsRepository = new AppsRepository((Activity)this);
            ((ImageView)this.findCachedView(ResourceIds.Id.more_apps_button)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    AppsRepository repository = IntroActivity.this.appsRepository;
                    if (repository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appsRepository");
                    }

                    Activity activity = repository.activity;
                    Intent intent = new Intent((Context)repository.activity, MoreAppsActivity.class);
                    String extraKey = AppConstants.getExtraAppsData();
                    AppsJson appsJson = AppsJson.INSTANCE;
                    AppsJson sameAppsJson = AppsJson.INSTANCE;
                    // A click that comes before the repository has set appsData ends in throwNpe.
                    AppList appList = repository.appsData;
                    if (appList == null) {
                        Intrinsics.throwNpe();
                    }

                    // The extra carries the list filtered by AppsJson.excludeSelf and converted by
                    // AppsJson.toJson. The screen is started for a result from the repository's
                    // activity, using the more-apps request code.
                    intent.putExtra(extraKey, AppsJson.toJson(AppsJson.excludeSelf(appList.apps)));
                    activity.startActivityForResult(intent, AppConstants.getMoreAppsRequestCode());
                }
            }));
            ((ImageView)this.findCachedView(ResourceIds.Id.start_button)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    IntroActivity.this.openCards();
                }
            }));
            ((ImageView)this.findCachedView(ResourceIds.Id.start_button)).startAnimation(AnimationUtils.loadAnimation((Context)this, R.anim.start_button_anim));
        }
    }

    @Override
    protected final void onPause() {
        // Unsubscribe everything held so far while keeping the container reusable
        b_2 composite = this.subscriptions;
        // The read of b outside the lock skips locking once b is true. b is checked again inside
        // the lock, so the set is detached only once even if two threads race.
        if (!composite.b) {
            Set<l> toUnsubscribe = null;
            synchronized (composite) {
                if (!composite.b && composite.a != null) {
                    toUnsubscribe = composite.a;
                    composite.a = null;
                }
            }
            // The detached set is handed to b_2.a outside the lock, so that work never runs while
            // the composite's monitor is held.
            if (toUnsubscribe != null) {
                b_2.a(toUnsubscribe);
            }
        }
        super.onPause();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        b_2 composite = this.subscriptions;
        AppsRepository repository = this.appsRepository;
        if (repository == null) {
           Intrinsics.throwUninitializedPropertyAccessException("appsRepository");
        }

        rx.e_2<Boolean> hasMoreApps = repository.hasAppsSubject.b(Schedulers.io()).a(rx.a.b.a_2.a());
        Intrinsics.checkExpressionValueIsNotNull(hasMoreApps, "hasMoreApps\n            \u2026dSchedulers.mainThread())");
        // Each resume adds one new subscription. HasMoreAppsCallback handles values and
        // ErrorLogAction handles errors, whose argument it casts to Throwable.
        composite.a(hasMoreApps.a((rx.c.b_2) (new HasMoreAppsCallback(this)), (rx.c.b_2) ErrorLogAction.INSTANCE));
    }
}
