package rx.h;

import rx.l;

/**
 * A subscription whose parts are held in a, and unsubscribed with it.
 */
public final class c_2 implements l {
    public final rx.d.e.i a = new rx.d.e.i();

    @Override
    public void u_() {
        a.u_();
    }

    @Override
    public boolean b() {
        return a.b;
    }
}
