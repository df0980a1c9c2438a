/*
 * On each subscribe, creates a fresh worker from the stored scheduler and schedules b_2$4$1 on it.
 * The real subscription to the stored b_2 therefore runs through that worker.
 */
package rx;

public final class b_2$4 implements b_2.a_2 {
	final b_2 val$b;
	final h_2 val$a;

    public b_2$4(b_2 val$b, h_2 val$a) {
        this.val$b = val$b;
        this.val$a = val$a;
    }

    @Override
    public final void a(final c_2 subscriber) {
        final h_2.a_2 worker = val$a.createWorker();
        worker.a(new b_2$4$1(this, subscriber, worker));
    }
}
