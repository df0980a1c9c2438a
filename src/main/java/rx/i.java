/*
 * Holds a subscribe action for j subscribers, and passes the action through rx.f.c_2.a at
 * construction.
 */
package rx;

public final class i<T> {
    final a_2<T> a;

    protected i(a_2<T> onSubscribe) {
        this.a = rx.f.c_2.a(onSubscribe);
    }

    public interface a_2<T> extends rx.c.b_2<j<? super T>> {
    }
}
