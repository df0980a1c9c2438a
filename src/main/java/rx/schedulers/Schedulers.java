package rx.schedulers;

import java.util.concurrent.Executors;

import rx.h_2;

/**
 * The schedulers the app runs its work on.
 */
public final class Schedulers {
    private static final h_2 IO = new ExecutorScheduler(
            Executors.newCachedThreadPool(ExecutorScheduler.daemonThreads("rx-io-")));
    private static final h_2 NEW_THREAD = new ExecutorScheduler(null);

    private Schedulers() {
    }

    /**
     * A pool of daemon threads for blocking work.
     */
    public static h_2 io() {
        return IO;
    }

    /**
     * A new daemon thread for each worker.
     */
    public static h_2 newThread() {
        return NEW_THREAD;
    }
}
