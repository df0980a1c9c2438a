/*
 * Base subscriber that tracks demand. Until a producer arrives through a(g_2), requested counts
 * build up in d, where Long.MIN_VALUE means nothing has been requested yet. After that, each
 * request goes straight to the producer. A subscriber built around another one through the
 * protected k(k) constructor shares that one's subscription container.
 */
package rx;

public abstract class k<T> implements f_2<T>, l {

    public final rx.d.e.i c;
    private final k<?> a;
    private g_2 b;
    private long d = Long.MIN_VALUE;

    protected k() {
        this(null, false);
    }

    @Override
    public final boolean b() {
        return c.b;
    }

    @Override
    public final void u_() {
        c.u_();
    }

    public final void a(l subscription){
        c.a(subscription);
    }

    protected k(k<?> op) {
        this(op, true);
    }

    private k(k<?> op, boolean shareSubscriptions) {
        this.a = op;
        // The container is shared only when created through k(k) with a non-null op. Every other
        // path gets a fresh container.
        this.c = shareSubscriptions && op != null ? op.c : new rx.d.e.i();
    }

    public void c() {
    }

    public void a(g_2 producer) {
        long toRequest;
        boolean passToSubscriber = false;
        synchronized (this) {
            toRequest = this.d;
            b = producer;
            // A wrapping subscriber that has made no request of its own hands the producer to the
            // wrapped one. Otherwise the producer is asked for the stored count, or for
            // Long.MAX_VALUE when nothing was requested.
            if (a != null && toRequest == Long.MIN_VALUE) {
                passToSubscriber = true;
            }
        }
        if (passToSubscriber) {
            a.a(b);
        } else {
            if (toRequest == Long.MIN_VALUE) {
                b.a(Long.MAX_VALUE);
            } else {
                b.a(toRequest);
            }
        }
    }

    protected final void a(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("number requested cannot be negative: " + n);
        }
        g_2 producerToRequestFrom;
        synchronized (this) {
            if (b == null) {
                if (d == Long.MIN_VALUE) {
                    d = n;
                } else {
                    // Saturating add: a sum that overflows to a negative value is clamped. For
                    // example, Long.MAX_VALUE - 1 plus 5 stores Long.MAX_VALUE.
                    long total = d + n;
                    if (total < 0) {
                        d = Long.MAX_VALUE;
                    } else {
                        d = total;
                    }
                }
                return;
            } else {
                producerToRequestFrom = b;
            }
        }
        // Called after the lock is released, so the producer never runs while this subscriber's
        // monitor is held.
        producerToRequestFrom.a(n);
    }

}
