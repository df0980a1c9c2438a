/*
 * Abstract scheduler that hands out workers for running actions and reports the current time in
 * milliseconds.
 */
package rx;

import java.util.concurrent.TimeUnit;

public abstract class h_2 {
    /**
     * Tolerance read from the rx.scheduler.drift-tolerance system property in minutes, default 15,
     * and stored in nanoseconds. For the default, 15 minutes gives 900,000,000,000.
     */
    static final long a =
            TimeUnit.MINUTES.toNanos(Long.getLong("rx.scheduler.drift-tolerance", 15));

    public abstract static class a_2 implements l {

        public abstract l a(rx.c.a_2 action);

        public long c() {
            return System.currentTimeMillis();
        }
    }

    public abstract h_2.a_2 createWorker();

    public long now() {
        return System.currentTimeMillis();
    }

    public <S extends h_2 & l> S when(rx.c.e_2<
            e_2<e_2<b_2>>, b_2> combine) {
        return (S) new rx.d.c.k(combine, this);
    }
}
