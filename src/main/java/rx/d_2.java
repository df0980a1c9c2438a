/*
 * Value type tagged with a signal kind from a_2. equals compares the kind and, null-safely, the
 * value c and the throwable a. hashCode and toString include c only for OnNext and a only for
 * OnError, and only when that field is non-null.
 */
package rx;

public final class d_2<T> {

    public enum a_2 {
        OnNext,
        OnError,
        OnCompleted
    }

    /**
     * Shared instance of the OnCompleted kind.
     */
    private static final d_2<Void> d = new d_2<Void>(a_2.OnCompleted);

    private d_2(a_2 b) {
    this.b = b;
}

    private boolean a() {
        return b == a_2.OnNext && this.c != null;
    }

    private boolean b(){
        return b == a_2.OnError && this.a != null;
    }

    private final T c = null;

    public final Throwable a = null;

    private final a_2 b;

    @Override
    public final boolean equals(Object o) {
        boolean equals = false;
        if (o != null) {
            if (this == o) {
                equals = true;
            } else if (o.getClass() == getClass()) {
                d_2<?> that = (d_2<?>)o;
                equals = that.b == b
                    && (c == that.c || c != null && c.equals(that.c))
                    && (a == that.a || a != null && a.equals(that.a));
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // Example: an OnNext holding value v hashes to kind.hashCode() * 31 + v.hashCode(). An
        // OnCompleted hashes to kind.hashCode() alone.
        int hash = b.hashCode();
        if (a()) {
            hash = hash * 31 + c.hashCode();
        }
        if (b()) {
            hash = hash * 31 + a.hashCode();
        }
        return hash;
    }

    @Override
    public final String toString() {
        // Output is a bracketed form: Object.toString, then the kind, then the value or the error
        // message when present, for example "[d_2@1a2b OnCompleted]".
        final StringBuilder str = new StringBuilder(64);
        str.append('[').append(super.toString()).append(' ').append(this.b);
        if (a()) {
            str.append(' ').append(c);
        }
        if (b()) {
            str.append(' ').append(a.getMessage());
        }
        str.append(']');
        return str.toString();
    }

}
