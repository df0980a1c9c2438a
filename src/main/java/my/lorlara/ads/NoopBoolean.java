/*
 * One-argument no-op used as AdQueue's default onLimitChanged. It unboxes the argument as Boolean,
 * so any other type throws, and returns Unit.
 */
package my.lorlara.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoopBoolean extends Lambda implements Function1 {
    public static final NoopBoolean INSTANCE = new NoopBoolean();

    NoopBoolean() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
