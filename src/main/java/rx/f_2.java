/*
 * Three-callback observer: a no-argument v_(), a per-item a_(T) and a(Throwable).
 */
package rx;

public interface f_2<T> {
    void v_();
    void a_(T t);
    void a(Throwable throwable);
}
