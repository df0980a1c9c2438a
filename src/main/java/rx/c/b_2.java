package rx.c;

/**
 * An action with one argument.
 */
public interface b_2<T> {
    void a(T t);
}
