/*
 * Exercises the classes of the rx package through their short names by checking what the test can
 * observe: a delayed action running on the main thread, the thread order of two scheduler calls,
 * replay of the latest value, unsubscription spreading through holders, how requests add up before
 * a producer is set, and completables combined through a scheduler's when. Tests that cross
 * threads collect into CopyOnWriteArrayLists and block on a CountDownLatch through await, which
 * fails after 5 seconds instead of hanging.
 */
package rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import my.lorlara.Wait;
import my.lorlara.audio.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class RxTest {
    /**
     * Fails the test instead of blocking forever when the latch is not counted down in time.
     */
    private static void await(CountDownLatch latch) throws InterruptedException {
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    /**
     * Creates an rx.h.c_2, records it and returns it, so each one handed to a holder can be
     * checked with b() afterwards.
     */
    private static l unsubscribed(List<l> subscriptions) {
        l subscription = new rx.h.c_2();
        subscriptions.add(subscription);
        return subscription;
    }

    @Test
    public void delayedActionRunsOnTheMainThread() {
        List<Thread> ran = new ArrayList<>();
        // Even a delay of 0 is posted rather than run inline, so the test polls until the action
        // has recorded its thread.
        AppUtils.runAfterDelay(0, () -> {
            ran.add(Thread.currentThread());
            return Unit.INSTANCE;
        });
        Wait.until(() -> !ran.isEmpty(), 5000);
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), ran);
    }

    @Test
    public void subscribeOnAndObserveOnUseTheirThreadsInOrder() throws InterruptedException {
        List<String> threads = new CopyOnWriteArrayList<>();
        List<Object> values = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // The on-subscribe records its thread before emitting 0 to 99 and completing, so the first
        // recorded name is that of the b scheduler and the second that of the a scheduler.
        e_2<Integer> numbers = e_2.<Integer>a(subscriber -> {
            threads.add(Thread.currentThread().getName());
            for (int i = 0; i < 100; i++) {
                subscriber.a_(i);
            }
            subscriber.v_();
        }).b(Schedulers.io()).a(Schedulers.newThread());
        // The subscriber takes value, error and completion callbacks; completion releases the
        // latch once all 100 values have arrived.
        e_2.a(new rx.d.e.a_2<Integer>(value -> {
            values.add(value);
            threads.add(Thread.currentThread().getName());
        }, Throwable::printStackTrace, done::countDown), numbers);
        await(done);
        assertTrue(threads.get(0).startsWith("rx-io-"));
        assertTrue(threads.get(1).startsWith("rx-new-thread-"));
        // Values arrive in emission order even though they cross threads.
        for (int i = 0; i < 100; i++) {
            assertEquals(i, values.get(i));
        }

        // What the on-subscribe throws goes to the subscriber's error.
        List<Throwable> errors = new ArrayList<>();
        // No scheduler is involved here, so the error reaches the list before the next line checks
        // it.
        e_2.<Object>a(subscriber -> {
            throw new IllegalStateException();
        }).a(value -> fail(), errors::add);
        assertTrue(errors.get(0) instanceof IllegalStateException);
    }

    @Test
    public void subjectReplaysItsLastValueToNewSubscribers() {
        rx.g.a_2<Integer> subject = rx.g.a_2.d();
        List<Integer> values = new ArrayList<>();
        // Only the latest of the earlier values, 2, reaches the new subscriber, then 3; after u_()
        // the value 4 is not delivered, giving [2, 3].
        subject.a_(1);
        subject.a_(2);
        l subscription = subject.a(values::add, Throwable::printStackTrace);
        subject.a_(3);
        subscription.u_();
        subject.a_(4);
        assertEquals(Arrays.asList(2, 3), values);
    }

    @Test
    public void compositeUnsubscribesWhatItHoldsAndWhatComesAfter() {
        List<l> held = new ArrayList<>();
        rx.h.b_2 composite = new rx.h.b_2();
        // Two subscriptions are added before u_() and one after it; all three must report b() as
        // true.
        composite.a(unsubscribed(held));
        composite.a(unsubscribed(held));
        composite.u_();
        composite.a(unsubscribed(held));
        for (l subscription : held) {
            assertTrue(subscription.b());
        }
        j<Object> single = new j<Object>() {
            @Override
            public void a(Object value) {
            }

            @Override
            public void a(Throwable e) {
            }
        };
        // The fourth recorded subscription is added to the anonymous j, so unsubscribing j must
        // mark both.
        single.a(unsubscribed(held));
        single.u_();
        assertTrue(held.get(3).b() && single.b());
    }

    /**
     * A k that calls a(n) for each request given in its constructor and ignores every callback.
     */
    private static final class Requesting extends k<Object> {
        Requesting(k<?> parent, long... requests) {
            super(parent);
            for (long n : requests) {
                a(n);
            }
        }

        @Override
        public void v_() {
        }

        @Override
        public void a_(Object value) {
        }

        @Override
        public void a(Throwable error) {
        }
    }

    @Test
    public void subscriberRequestsAddUpUntilAProducerTakesThem() {
        List<Long> requested = new ArrayList<>();
        // Requests of 2 and 3 are summed, so the producer receives 5 once it is set.
        new Requesting(null, 2, 3).a((g_2) requested::add);
        // MAX_VALUE - 1 plus 5 would overflow, so the sum is held at Long.MAX_VALUE.
        new Requesting(null, Long.MAX_VALUE - 1, 5).a((g_2) requested::add);
        // With no request made, the producer is handed Long.MAX_VALUE.
        new Requesting(null).a((g_2) requested::add);
        Requesting parent = new Requesting(null, 7);
        Requesting child = new Requesting(parent);
        // Setting the producer on the child hands it the parent's pending 7, and the parent's
        // later request of 4 goes straight to that same producer.
        child.a((g_2) requested::add);
        parent.a(4);
        assertEquals(Arrays.asList(5L, Long.MAX_VALUE, Long.MAX_VALUE, 7L, 4L), requested);
        try {
            // A negative request is refused with IllegalArgumentException.
            new Requesting(null, -1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // Unsubscribing the child also leaves the parent reporting b() as true.
        child.u_();
        assertTrue(parent.b());
    }

    @Test
    public void completablesCompleteOnTheirSchedulerAndWhenCombinesTheWorkers() throws InterruptedException {
        assertTrue(b_2.a.a().b());
        assertFalse(b_2.b.a().b());
        try {
            // A null subscription handed to the subscriber surfaces as a NullPointerException
            // caused by an IllegalArgumentException.
            b_2.a(subscriber -> subscriber.a((l) null)).a();
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getCause() instanceof IllegalArgumentException);
        }

        List<String> threads = new CopyOnWriteArrayList<>();
        CountDownLatch ran = new CountDownLatch(2);
        // The completable is wrapped with the new-thread scheduler, so its body must run on an
        // rx-new-thread thread; it is one of the two latch counts.
        b_2.a(new b_2$4(b_2.a(subscriber -> {
            threads.add(Thread.currentThread().getName());
            ran.countDown();
            subscriber.a();
        }), Schedulers.newThread())).a();

        List<b_2> combined = new CopyOnWriteArrayList<>();
        // The when function subscribes to the stream of workers and then to each worker's actions,
        // recording each action and completing it by calling a().
        h_2 scheduler = Schedulers.io().when(workers -> b_2.a(subscriber -> workers.a(
                actions -> actions.a(action -> {
                    combined.add(action);
                    action.a();
                }, Throwable::printStackTrace), Throwable::printStackTrace)));
        // Scheduling one action is the second latch count, and it must show up exactly once among
        // the combined actions and run on an rx-io thread.
        scheduler.createWorker().a(() -> {
            threads.add(Thread.currentThread().getName());
            ran.countDown();
        });
        await(ran);
        assertEquals(1, combined.size());
        assertTrue(threads.stream().anyMatch(name -> name.startsWith("rx-new-thread-")));
        assertTrue(threads.stream().anyMatch(name -> name.startsWith("rx-io-")));
    }
}
