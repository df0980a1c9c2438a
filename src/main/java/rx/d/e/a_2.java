/*
 * e_2's two-action subscribe builds this with the shared no-op completion action from rx.c.c_2.
 */
package rx.d.e;

/**
 * A subscriber made of actions. It unsubscribes itself once it has completed or failed.
 */
public final class a_2<T> extends rx.k<T> {
    private final rx.c.b_2<? super T> onNext;
    private final rx.c.b_2<Throwable> onError;
    private final rx.c.a_2 onCompleted;

    public a_2(rx.c.b_2<? super T> onNext, rx.c.b_2<Throwable> onError, rx.c.a_2 onCompleted) {
        this.onNext = onNext;
        this.onError = onError;
        this.onCompleted = onCompleted;
    }

    @Override
    public void a_(T value) {
        onNext.a(value);
    }

    @Override
    public void a(Throwable error) {
        try {
            onError.a(error);
        } finally {
            // The finally unsubscribes even when the error action throws, as the default one in
            // rx.d.e.c_2 does, so the exception still propagates after the subscription is
            // released.
            u_();
        }
    }

    @Override
    public void v_() {
        try {
            onCompleted.a();
        } finally {
            u_();
        }
    }
}
