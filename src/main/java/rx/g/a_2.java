package rx.g;

import java.util.ArrayList;
import java.util.List;

import rx.k;
import rx.l;

/**
 * A subject that passes each value to its current subscribers and keeps the last one, which a new
 * subscriber gets first.
 */
public final class a_2<T> extends rx.e_2<T> {
    private final State<T> state;

    private a_2(State<T> state) {
        super(state);
        this.state = state;
    }

    public static <T> rx.g.a_2<T> d() {
        return new rx.g.a_2<T>(new State<T>());
    }

    public void a_(T value) {
        state.next(value);
    }

    /**
     * Values are passed on under the lock, so a new subscriber never gets an older value after a
     * newer one.
     */
    static final class State<T> implements rx.e_2.a_2<T> {
        private final List<k<? super T>> subscribers = new ArrayList<k<? super T>>();
        private boolean hasValue;
        private T value;

        @Override
        public synchronized void a(final k<? super T> subscriber) {
            subscribers.add(subscriber);
            subscriber.a(new l() {
                @Override
                public void u_() {
                    synchronized (State.this) {
                        subscribers.remove(subscriber);
                    }
                }

                @Override
                public boolean b() {
                    synchronized (State.this) {
                        return !subscribers.contains(subscriber);
                    }
                }
            });
            if (hasValue && !subscriber.b()) {
                subscriber.a_(value);
            }
        }

        synchronized void next(T next) {
            value = next;
            hasValue = true;
            for (k<? super T> subscriber : new ArrayList<k<? super T>>(subscribers)) {
                subscriber.a_(next);
            }
        }
    }
}
