package rx.c;

/**
 * Shared actions.
 */
public final class c_2 {
    private static final a_2 EMPTY = new a_2();

    private c_2() {
    }

    /**
     * The action that does nothing.
     */
    public static a_2 a() {
        return EMPTY;
    }

    public static final class a_2 implements rx.c.a_2 {
        @Override
        public void a() {
        }
    }
}
