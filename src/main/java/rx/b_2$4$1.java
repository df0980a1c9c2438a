/*
 * Scheduled on a worker: it subscribes the captured subscriber to the outer b_2. Its finally block
 * calls u_() on the worker, so the worker is released even when that subscribe throws.
 */
package rx;

final class b_2$4$1 implements rx.c.a_2 {
	final b_2$4 this$0;
	final c_2 val$a;
	final h_2.a_2 val$b;

    b_2$4$1(b_2$4 this$0, final c_2 val$a, final h_2.a_2 val$b) {
        this.this$0 = this$0;
        this.val$a = val$a;
        this.val$b = val$b;
    }

	@Override
	public final void a() {
		try {
            this$0.val$b.a(val$a);
		} finally {
            val$b.u_();
		}
	}
}
