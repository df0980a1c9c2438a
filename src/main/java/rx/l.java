package rx;

/**
 * A subscription: u_() unsubscribes, b() tells whether it is unsubscribed.
 */
public interface l {
    void u_();

    boolean b();
}
