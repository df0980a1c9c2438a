/*
 * Zero-argument Kotlin function bound to one AdManager. It returns Unit after the reset, so it can
 * be passed wherever a Function0<Unit> callback is expected.
 */
package my.lorlara.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * When run, sets AdManager.cardChanges back to zero.
 */
public final class ResetCounter extends Lambda implements Function0 {
    final AdManager adManager;

    public ResetCounter(AdManager adManager) {
        super(0);
        this.adManager = adManager;
    }

    @Override
    public final Object invoke() {
        adManager.cardChanges = 0;
        return Unit.INSTANCE;
    }
}
