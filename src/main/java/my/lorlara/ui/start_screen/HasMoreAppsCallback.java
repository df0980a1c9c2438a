/*
 * Reacts to each Boolean delivered by the repository's has-apps stream that IntroActivity
 * subscribes to. True makes the more-apps button visible and starts its animation. False sets the
 * button to GONE and clears the animation. The button is fetched through the activity's view
 * cache, so repeated calls reuse the same view object.
 */
package my.lorlara.ui.start_screen;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import my.lorlara.ResourceIds;
import my.giant.machines.R;

import rx.c.b_2;

final class HasMoreAppsCallback<T> implements b_2 {
    final IntroActivity introActivity;

    HasMoreAppsCallback(IntroActivity activity) {
        this.introActivity = activity;
    }

    @Override
    public final void a(Object value) {
        // A non-Boolean value fails the cast with ClassCastException. A null fails the Kotlin null
        // check before the if statement would unbox it.
        Boolean has = (Boolean)value;
        Intrinsics.checkExpressionValueIsNotNull(has, "has");
        View view;
        if (has) {
            view = introActivity.findCachedView(ResourceIds.Id.more_apps_button);
            ((ImageView)view).setVisibility(View.VISIBLE);
            ((ImageView)introActivity.findCachedView(ResourceIds.Id.more_apps_button)).startAnimation(AnimationUtils.loadAnimation((Context)introActivity, R.anim.more_apps_button_anim));
        } else {
            view = introActivity.findCachedView(ResourceIds.Id.more_apps_button);
            ((ImageView)view).setVisibility(View.GONE);
            ((ImageView)introActivity.findCachedView(ResourceIds.Id.more_apps_button)).clearAnimation();
        }

    }
}
