/*
 * Shared zero-argument Kotlin function that does nothing and returns Unit. The single INSTANCE
 * avoids allocating a new no-op each time.
 */
package my.lorlara.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
