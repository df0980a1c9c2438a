// Stand-in for the crash-reporting SDK, which is not served here: its second kit.
package com.crashlytics.android.a;

public final class b_2 {
}
