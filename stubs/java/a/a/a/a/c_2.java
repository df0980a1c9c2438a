// Stand-in for the crash-reporting SDK, which is not served here: the entry point that starts the
// kits it is given. It records nothing anywhere.
package a.a.a.a;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    public static void a(Context context, Object... kits) {
    }
}
