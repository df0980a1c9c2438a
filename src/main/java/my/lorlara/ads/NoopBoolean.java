package my.lorlara.ads;

import b.h;

/**
 * Default onLimitChanged that does nothing. A null argument still throws on unboxing.
 */
final class NoopBoolean extends b.d.b.c_2 implements b.d.a.b_2 {
    public static final NoopBoolean INSTANCE = new NoopBoolean();

    NoopBoolean() {
        super(1);
    }

    @Override
    public final Object a(Object value) {
        ((Boolean) value).booleanValue();
        return h.a;
    }
}
