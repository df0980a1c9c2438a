package rx.f;

import rx.b_2;

/**
 * Hooks: each hands back what it is given; errors nobody can take go to the thread's
 * uncaught-exception handler.
 */
public final class c_2 {
    private c_2() {
    }

    public static <T> T a(T onSubscribe) {
        return onSubscribe;
    }

    public static b_2.a_2 a(b_2 completable, b_2.a_2 onSubscribe) {
        return onSubscribe;
    }

    public static Throwable c(Throwable error) {
        return error;
    }

    public static void a(Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
