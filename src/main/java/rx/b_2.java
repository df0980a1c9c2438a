/*
 * Wraps one subscribe action that is called with a c_2 observer. a(c_2) runs the action after
 * passing it through rx.f.c_2.a, and reports any failure through rx.b and rx.f before rethrowing
 * it as an NPE. a() subscribes an internal observer and returns the rx.h.c_2 holder it fills. The
 * two shared instances are built with the byte constructor, so their actions bypass the rx.f.c_2.a
 * wrapping at construction.
 */
package rx;

public final class b_2 {
  private final a_2 c;

  /**
   * Action hands the observer the subscription from rx.h.e_2.a() and then calls its no-argument
   * a().
   */
  static final b_2 a = new b_2(new a_2() {
      @Override
      public final void a(c_2 subscriber) {
          subscriber.a(rx.h.e_2.a());
          subscriber.a();
      }
  }, (byte) 0);
  /**
   * Same as a except that it never calls the observer's no-argument a(), so observers receive only
   * the subscription.
   */
  static final b_2 b = new b_2(new a_2() {
      @Override
      public final void a(c_2 subscriber) {
          subscriber.a(rx.h.e_2.a());
      }
  }, (byte) 0);


  /**
   * Called only from the public factory. The action is stored after passing through rx.f.c_2.a.
   */
  private b_2(a_2 onSubscribe) {
    this.c = rx.f.c_2.a(onSubscribe);
  }

  // Stores the action as is, without going through the plugin hook
  private b_2(a_2 onSubscribe, byte unused) {
      this.c = onSubscribe;
  }

    private static NullPointerException a(Throwable cause) {
        final NullPointerException ex = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
        ex.initCause(cause);
        return ex;
    }

    public static <T> T a(T argument) {
        if (argument == null) {
            throw new NullPointerException();
        }
        return argument;
    }

    /**
     * A null action fails at once. An NPE from construction is rethrown unchanged. Any other
     * Throwable goes to rx.f.c_2.a and is thrown again as the cause of a new NPE.
     */
    public static b_2 a(a_2 onSubscribe) {
        a((Object) onSubscribe);
        try {
            return new b_2(onSubscribe);
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable t) {
            rx.f.c_2.a(t);
            throw a(t);
        }
    }


    /**
     * The internal observer passes each given subscription to field a of the returned holder and
     * calls u_() on that field from its no-argument callback. A null subscription is rejected with
     * IllegalArgumentException.
     */
    public final l a() {
        final rx.h.c_2 subscriber = new rx.h.c_2();
        a(new c_2() {
            @Override
            public final void a() {
                subscriber.a.u_();
            }

            @Override
            public final void a(l subscription) {
                if (subscription == null) {
                    throw new IllegalArgumentException("Subscription can not be null");
                }
                subscriber.a.a(subscription);
            }
        });
        return subscriber;
    }

    /**
     * An NPE is rethrown as is. Any other Throwable goes to rx.b.b_2.a, is mapped by rx.f.c_2.c,
     * is passed to rx.f.c_2.a, and is then rethrown wrapped as an NPE cause, because a(c_2)
     * declares no checked exceptions.
     */
    public final void a(c_2 observer) {
      a((Object) observer);
      try {
        rx.f.c_2.a(this, this.c).a(observer);
      } catch (NullPointerException e) {

        throw e;
      } catch (Throwable e) {
        rx.b.b_2.a(e);
        Throwable handled = rx.f.c_2.c(e);
        rx.f.c_2.a(handled);
        throw a(handled);
      }
    }

    public interface a_2 extends rx.c.b_2<c_2> {
    }

    public interface b_3 extends rx.c.e_2<c_2, c_2> {
    }
}
