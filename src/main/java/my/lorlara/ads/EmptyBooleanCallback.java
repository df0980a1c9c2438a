package my.lorlara.ads;

import b.h;

/**
 * Default onStateChanged that does nothing. A null argument still throws on unboxing.
 */
final class EmptyBooleanCallback extends b.d.b.c_2 implements b.d.a.b_2 {
    public static final EmptyBooleanCallback INSTANCE = new EmptyBooleanCallback();

    EmptyBooleanCallback() {
        super(1);
    }

    @Override
    public final Object a(Object value) {
        ((Boolean) value).booleanValue();
        return h.a;
    }
}
