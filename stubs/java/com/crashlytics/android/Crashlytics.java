// Stand-in for the crash-reporting SDK, which is not served here: its crash kit.
package com.crashlytics.android;

public final class Crashlytics {
}
