package rx.d.e;

import java.util.ArrayList;
import java.util.List;

import rx.l;

/**
 * A list of subscriptions that are unsubscribed together; one added after that is unsubscribed at
 * once.
 */
public final class i implements l {
    private List<l> a;
    public volatile boolean b;

    public void a(l subscription) {
        if (subscription.b()) {
            return;
        }
        synchronized (this) {
            if (!b) {
                if (a == null) {
                    a = new ArrayList<l>(4);
                }
                a.add(subscription);
                return;
            }
        }
        subscription.u_();
    }

    @Override
    public void u_() {
        List<l> list;
        synchronized (this) {
            if (b) {
                return;
            }
            b = true;
            list = a;
            a = null;
        }
        if (list != null) {
            for (l subscription : list) {
                subscription.u_();
            }
        }
    }

    @Override
    public boolean b() {
        return b;
    }
}
