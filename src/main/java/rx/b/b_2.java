package rx.b;

/**
 * Exception utilities.
 */
public final class b_2 {
    private b_2() {
    }

    /**
     * Rethrows the throwables that the JVM treats as fatal; others are left to the caller.
     */
    public static void a(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
