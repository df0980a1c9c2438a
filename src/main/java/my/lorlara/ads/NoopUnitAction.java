package my.lorlara.ads;

import b.h;

/**
 * Default onItemAdded that does nothing when an ad is queued.
 */
final class NoopUnitAction extends b.d.b.c_2 implements b.d.a.a_2 {
    public static final NoopUnitAction INSTANCE = new NoopUnitAction();

    NoopUnitAction() {
        super(0);
    }

    @Override
    public final Object a() {
        return h.a;
    }
}
