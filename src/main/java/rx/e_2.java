package rx;

/**
 * An observable: its on-subscribe a is handed each subscriber, which it then calls with values,
 * an error or the completion.
 */
public class e_2<T> {
    final a_2<T> a;

    protected e_2(a_2<T> onSubscribe) {
        this.a = onSubscribe;
    }

    public static <T> e_2<T> a(a_2<T> onSubscribe) {
        return new e_2<T>(rx.f.c_2.a(onSubscribe));
    }

    /**
     * Subscribes the subscriber and returns it as the subscription. What the on-subscribe throws
     * goes to the subscriber's error.
     */
    public static <T> l a(k<? super T> subscriber, e_2<T> observable) {
        subscriber.c();
        try {
            observable.a.a(subscriber);
        } catch (Throwable e) {
            rx.b.b_2.a(e);
            subscriber.a(rx.f.c_2.c(e));
        }
        return subscriber;
    }

    public final l a(rx.c.b_2<? super T> onNext, rx.c.b_2<Throwable> onError) {
        return a(new rx.d.e.a_2<T>(onNext, onError, rx.c.c_2.a()), this);
    }

    /**
     * Subscribes on a worker of the scheduler.
     */
    public final e_2<T> b(final h_2 scheduler) {
        return a(new a_2<T>() {
            @Override
            public void a(final k<? super T> subscriber) {
                final h_2.a_2 worker = scheduler.createWorker();
                subscriber.a(worker);
                worker.a(new rx.c.a_2() {
                    @Override
                    public void a() {
                        e_2.a(subscriber, e_2.this);
                    }
                });
            }
        });
    }

    /**
     * Delivers each value, error and completion through one worker of the scheduler, in order.
     */
    public final e_2<T> a(final h_2 scheduler) {
        return a(new a_2<T>() {
            @Override
            public void a(final k<? super T> subscriber) {
                final h_2.a_2 worker = scheduler.createWorker();
                subscriber.a(worker);
                e_2.a(new k<T>(subscriber) {
                    @Override
                    public void a_(final T value) {
                        worker.a(new rx.c.a_2() {
                            @Override
                            public void a() {
                                subscriber.a_(value);
                            }
                        });
                    }

                    @Override
                    public void a(final Throwable error) {
                        worker.a(new rx.c.a_2() {
                            @Override
                            public void a() {
                                subscriber.a(error);
                            }
                        });
                    }

                    @Override
                    public void v_() {
                        worker.a(new rx.c.a_2() {
                            @Override
                            public void a() {
                                subscriber.v_();
                            }
                        });
                    }
                }, e_2.this);
            }
        });
    }

    public interface a_2<T> extends rx.c.b_2<k<? super T>> {
    }
}
