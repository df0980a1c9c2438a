package my.lorlara.ads;

import b.h;

/**
 * Shared action that does nothing when run.
 */
public final class EmptyAction extends b.d.b.c_2 implements b.d.a.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    @Override
    public final Object a() {
        return h.a;
    }
}
