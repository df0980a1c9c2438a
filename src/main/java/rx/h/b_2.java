package rx.h;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import rx.l;

/**
 * A set of subscriptions that are unsubscribed together; one added after that is unsubscribed at
 * once. The set a is guarded by this object's lock.
 */
public final class b_2 implements l {
    public Set<l> a;
    public volatile boolean b;

    public void a(l subscription) {
        if (subscription.b()) {
            return;
        }
        synchronized (this) {
            if (!b) {
                if (a == null) {
                    a = new HashSet<l>(4);
                }
                a.add(subscription);
                return;
            }
        }
        subscription.u_();
    }

    @Override
    public void u_() {
        Set<l> set;
        synchronized (this) {
            if (b) {
                return;
            }
            b = true;
            set = a;
            a = null;
        }
        a(set);
    }

    @Override
    public boolean b() {
        return b;
    }

    /**
     * Unsubscribes each of them.
     */
    public static void a(Collection<l> subscriptions) {
        if (subscriptions != null) {
            for (l subscription : subscriptions) {
                subscription.u_();
            }
        }
    }
}
