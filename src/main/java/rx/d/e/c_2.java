package rx.d.e;

/**
 * Actions used where a subscriber was given none.
 */
public final class c_2 {
    /**
     * The error action: without an error handler the error is thrown, not swallowed.
     */
    public static final rx.c.b_2<Throwable> g = new rx.c.b_2<Throwable>() {
        @Override
        public void a(Throwable error) {
            throw new IllegalStateException("The subscriber has no error handler", error);
        }
    };

    private c_2() {
    }
}
