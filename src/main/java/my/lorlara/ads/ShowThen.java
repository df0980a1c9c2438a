package my.lorlara.ads;

import b.h;

/**
 * Wraps the caller's action. showInterstitial runs it only after showing an ad.
 */
final class ShowThen extends b.d.b.c_2 implements b.d.a.a_2 {
    final b.d.a.a_2 action;

    ShowThen(b.d.a.a_2 action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object a() {
        action.a();
        return h.a;
    }
}
