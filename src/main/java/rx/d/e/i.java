package rx.d.e;

import rx.l;

/**
 * A list of subscriptions that are unsubscribed together; one added after that is unsubscribed at
 * once.
 */
public final class i implements l {
    private final rx.h.b_2 a = new rx.h.b_2();
    public volatile boolean b;

    public void a(l subscription) {
        a.a(subscription);
    }

    @Override
    public void u_() {
        b = true;
        a.u_();
    }

    @Override
    public boolean b() {
        return b;
    }
}
