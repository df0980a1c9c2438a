// Stand-in for the crash-reporting SDK, which is not served here: its Answers kit.
package com.crashlytics.android.answers;

public final class Answers {
}
