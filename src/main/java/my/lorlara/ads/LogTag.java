/*
 * Provides the log tag for AdManager's messages. Because it uses getSimpleName, the tag is always
 * the string LogTag.
 */
package my.lorlara.ads;

import kotlin.jvm.internal.Intrinsics;

public final class LogTag {
    final String tag() {
        String str = getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(str, "this.javaClass.simpleName");
        return str;
    }
}
