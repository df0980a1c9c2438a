package my.lorlara.ads;

import b.h;

/**
 * When run, sets AdManager.nativeCount back to zero.
 */
public final class ResetCounter extends b.d.b.c_2 implements b.d.a.a_2 {
    final AdManager adManager;

    public ResetCounter(AdManager adManager) {
        super(0);
        this.adManager = adManager;
    }

    @Override
    public final Object a() {
        adManager.nativeCount = 0;
        return h.a;
    }
}
