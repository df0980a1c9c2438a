package rx;

/**
 * Producer: a(long) requests that many more values.
 */
public interface g_2 {
    void a(long n);
}
