/*
 * Wraps an action and runs it when invoked, returning Unit whatever the action returns.
 * showInterstitial invokes it right after interstitial.show().
 */
package my.lorlara.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowThen extends Lambda implements Function0 {
    final Function0 action;

    ShowThen(Function0 action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
