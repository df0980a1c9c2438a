package rx.c;

/**
 * An action with no argument.
 */
public interface a_2 {
    void a();
}
