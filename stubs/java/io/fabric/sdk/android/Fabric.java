// Stand-in for the crash-reporting SDK, which is not served here: the entry point that starts the
// kits it is given. It records nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Object... kits) {
    }
}
