/*
 * Turns Retrofit API methods that return rx.e_2 into observables that make the HTTP request on
 * whichever thread subscribes. Retrofit asks get for each method; for any other return type the
 * null answer lets Retrofit try its other factories. The observable does no work until it is
 * subscribed, and each subscription makes its own request, so one observable can be subscribed
 * again.
 */
package retrofit2.adapter.rxjava;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.k;

/**
 * Call adapter factory for API methods that return rx.e_2: each subscription runs the call, emits
 * the body and completes. An HTTP error or an I/O failure goes to the subscriber's error.
 */
public final class RxJavaCallAdapterFactory extends CallAdapter.Factory {
    private RxJavaCallAdapterFactory() {
    }

    public static RxJavaCallAdapterFactory create() {
        return new RxJavaCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != rx.e_2.class) {
            return null;
        }
        // The cast assumes the return type has a type argument; for rx.e_2<User> the response
        // type, which the body converter targets, is User.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, rx.e_2<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public rx.e_2<Object> adapt(final Call<Object> call) {
                return rx.e_2.a(new rx.e_2.a_2<Object>() {
                    @Override
                    public void a(k<? super Object> subscriber) {
                        Response<Object> response;
                        try {
                            // A Call can be executed only once, so each subscription clones it;
                            // execute blocks, so the scheduler given to e_2.b decides which thread
                            // does the network work.
                            response = call.clone().execute();
                        } catch (IOException e) {
                            subscriber.a(e);
                            return;
                        }
                        if (!response.isSuccessful()) {
                            subscriber.a(new HttpException(response));
                            return;
                        }
                        subscriber.a_(response.body());
                        subscriber.v_();
                    }
                });
            }
        };
    }
}
