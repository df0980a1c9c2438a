/*
 * Offers two static helpers. One runs an action after a delay, built on an RxJava chain whose
 * source sleeps before calling its subscriber. The other reports whether a package is installed.
 */
package my.lorlara.audio;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.d.e.c_2;
import rx.e_2;
import rx.k;
import rx.schedulers.Schedulers;

public final class AppUtils {
    public static final void runAfterDelay(long seconds, Function0<Unit> action) {
        e_2 observable = e_2.a((e_2.a_2) new e_2.a_2() {
            @Override public final void a(Object observer) {
            try {
                k subscriber = (k)observer;
                // The product is computed in long. A negative seconds value makes sleep throw
                // IllegalArgumentException.
                Thread.sleep(1000 * seconds);
                subscriber.a_((Object)null);
                subscriber.v_();
            } catch (Throwable e) {
                // Checked exceptions such as InterruptedException leave through sneakyThrow
                // without being wrapped.
                throw sneakyThrow(e);
            }
            }

            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // T is inferred as RuntimeException at the call site and the cast is erased, so
                // the original throwable is thrown as is.
                throw (T) thrown;
            }
        })
                .b(Schedulers.newThread())
                .a(rx.a.b.a_2.a());
        rx.c.b_2 onNext = (rx.c.b_2) new rx.c.b_2() {
            @Override
            public final void a(Object value) {
            action.invoke();
            }
        };
        rx.c.b_2 onError = c_2.g;
        rx.c.c_2.a_2 onCompleted = rx.c.c_2.a();
        e_2.a(new rx.d.e.a_2(onNext, onError, onCompleted), observable);
    }

    public static final boolean isPackageInstalled(Context context, String packageName) {
        boolean installed;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (Exception e) {
            installed = false;
        }

        return installed;
    }
}
