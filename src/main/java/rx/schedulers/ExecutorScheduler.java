/*
 * Turns an Executor into a scheduler whose workers each keep a lock-free queue and a pending
 * counter. The first action queued into an idle worker submits the worker itself as one Runnable,
 * which drains actions until the counter is back at zero. With a null executor each worker owns a
 * single-thread daemon executor that is shut down on unsubscribe. Schedulers and the main-thread
 * scheduler in rx.a.b are built on it.
 */
package rx.schedulers;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import rx.h_2;
import rx.l;

/**
 * A scheduler over an executor. Each worker runs its actions one at a time, in order; without an
 * executor each worker gets a daemon thread of its own, which ends when the worker is unsubscribed.
 */
public final class ExecutorScheduler extends h_2 {
    private final Executor executor;

    public ExecutorScheduler(Executor executor) {
        this.executor = executor;
    }

    static ThreadFactory daemonThreads(final String prefix) {
        // Numbers threads per factory, so names run prefix1, prefix2 and so on; being daemons,
        // they don't keep the JVM running.
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, prefix + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        };
    }

    @Override
    public h_2.a_2 createWorker() {
        if (executor != null) {
            return new Worker(executor, null);
        }
        ExecutorService own = Executors.newSingleThreadExecutor(daemonThreads("rx-new-thread-"));
        return new Worker(own, own);
    }

    static final class Worker extends h_2.a_2 implements Runnable {
        private final Executor executor;
        private final ExecutorService own;
        private final Queue<rx.c.a_2> queue = new ConcurrentLinkedQueue<rx.c.a_2>();
        private final AtomicInteger pending = new AtomicInteger();
        private volatile boolean unsubscribed;

        Worker(Executor executor, ExecutorService own) {
            this.executor = executor;
            this.own = own;
        }

        /**
         * Queues the action; what it returns is the worker itself, which unsubscribing stops.
         */
        @Override
        public l a(rx.c.a_2 action) {
            // After unsubscribing, actions are not queued, and the answer is a subscription
            // already unsubscribed.
            if (unsubscribed) {
                return rx.h.e_2.a();
            }
            queue.offer(action);
            // Only the step from 0 to 1 submits the worker, so at most one run drains the queue
            // and actions keep their order: three quick calls count 1, 2, 3, and only the first
            // calls execute.
            if (pending.getAndIncrement() == 0) {
                executor.execute(this);
            }
            return this;
        }

        @Override
        public void run() {
            do {
                rx.c.a_2 action = queue.poll();
                // Actions queued before unsubscribing are still polled and counted down, only not
                // run, so the counter still returns to zero.
                if (!unsubscribed) {
                    try {
                        action.a();
                    } catch (Throwable e) {
                        // JVM-fatal errors are rethrown; any other goes to the thread's
                        // uncaught-exception handler, so the loop continues with the next action.
                        rx.b.b_2.a(e);
                        rx.f.c_2.a(e);
                    }
                }
            } while (pending.decrementAndGet() != 0);
        }

        @Override
        public void u_() {
            unsubscribed = true;
            if (own != null) {
                own.shutdown();
            }
        }

        @Override
        public boolean b() {
            return unsubscribed;
        }
    }
}
