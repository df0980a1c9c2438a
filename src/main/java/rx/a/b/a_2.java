/*
 * Shares one scheduler whose workers post their queued actions to a Handler on the main looper, so
 * each worker's actions run one after another on the UI thread.
 */
package rx.a.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.h_2;
import rx.schedulers.ExecutorScheduler;

/**
 * Android schedulers.
 */
public final class a_2 {
    private static final h_2 MAIN_THREAD = new ExecutorScheduler(new Executor() {
        @Override
        public void execute(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    });

    private a_2() {
    }

    /**
     * Runs work on the main thread, through its Looper.
     */
    public static h_2 a() {
        return MAIN_THREAD;
    }
}
