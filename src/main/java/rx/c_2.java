package rx;

/**
 * Subscriber of a completable: a(l) receives its subscription, a() the completion.
 */
public interface c_2 {
    void a();

    void a(l subscription);
}
