package my.lorlara.ads;

import b.h;

/**
 * Default onReady callback that does nothing when run.
 */
final class EmptyCallback extends b.d.b.c_2 implements b.d.a.a_2 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    EmptyCallback() {
        super(0);
    }

    @Override
    public final Object a() {
        return h.a;
    }
}
