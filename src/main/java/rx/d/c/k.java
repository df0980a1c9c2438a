package rx.d.c;

import rx.b_2;
import rx.e_2;
import rx.h_2;
import rx.l;

/**
 * The scheduler h_2.when returns. Each worker emits its scheduled actions as completables on an
 * observable, and the observable of those observables is handed to combine once; the completable
 * combine returns is subscribed at once. An action runs on a worker of the actual scheduler when
 * its completable is subscribed.
 */
public final class k extends h_2 implements l {
    private final h_2 actual;
    private final rx.g.a_2<e_2<b_2>> workers = rx.g.a_2.d();
    private final l subscription;

    public k(rx.c.e_2<e_2<e_2<b_2>>, b_2> combine, h_2 actual) {
        this.actual = actual;
        this.subscription = combine.a(workers).a();
    }

    @Override
    public h_2.a_2 createWorker() {
        final rx.g.a_2<b_2> actions = rx.g.a_2.d();
        workers.a_(actions);
        return new h_2.a_2() {
            private volatile boolean unsubscribed;

            @Override
            public l a(final rx.c.a_2 action) {
                b_2 run = b_2.a(new b_2.a_2() {
                    @Override
                    public void a(rx.c_2 subscriber) {
                        if (!unsubscribed) {
                            action.a();
                        }
                        subscriber.a();
                    }
                });
                actions.a_(b_2.a(new rx.b_2$4(run, actual)));
                return this;
            }

            @Override
            public void u_() {
                unsubscribed = true;
            }

            @Override
            public boolean b() {
                return unsubscribed;
            }
        };
    }

    @Override
    public void u_() {
        subscription.u_();
    }

    @Override
    public boolean b() {
        return subscription.b();
    }
}
