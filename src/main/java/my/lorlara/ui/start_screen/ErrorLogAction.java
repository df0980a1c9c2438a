/*
 * Shared, stateless callback that casts its argument to Throwable and prints its stack trace.
 */
package my.lorlara.ui.start_screen;

import rx.c.b_2;

final class ErrorLogAction<T> implements b_2 {
    public static final ErrorLogAction INSTANCE = new ErrorLogAction();

    @Override
    public final void a(Object value) {
        ((Throwable)value).printStackTrace();
    }
}
