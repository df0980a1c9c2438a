package rx.c;

/**
 * A function of one argument.
 */
public interface e_2<T, R> {
    R a(T t);
}
