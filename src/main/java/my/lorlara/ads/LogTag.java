package my.lorlara.ads;

/**
 * Its class is final, so tag() always returns "LogTag".
 */
public final class LogTag {
    final String tag() {
        String str = getClass().getSimpleName();
        b.d.b.b_2.a(str, "this.javaClass.simpleName");
        return str;
    }
}
