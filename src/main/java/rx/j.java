/*
 * Base subscriber whose b(), u_() and added subscriptions all delegate to its own rx.d.e.i
 * container. Subclasses supply the value and error callbacks.
 */
package rx;

public abstract class j<T> implements l {
  private final rx.d.e.i a;

  public j() {
    this.a = new rx.d.e.i();
  }

  @Override
  public final boolean b() {
      return a.b;
  }

  @Override
  public final void u_() {
      a.u_();
  }

  public final void a(l subscription) {
    a.a(subscription);
  }

  public abstract void a(T t);

  public abstract void a(Throwable e);
}
