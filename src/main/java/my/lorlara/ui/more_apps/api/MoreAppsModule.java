/*
 * Builds the Retrofit client for the app-list service from a default OkHttp client, Gson
 * conversion of JSON bodies and the RxJava call adapter, so getApps returns an RxJava-wrapped
 * result.
 */
package my.lorlara.ui.more_apps.api;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import my.lorlara.ui.more_apps.apps.AppsJson;

public final class MoreAppsModule {
    public static final MoreAppsModule INSTANCE = new MoreAppsModule();

    private MoreAppsModule() {
    }


    /**
     * Each call builds a new OkHttpClient and Retrofit instance, with the base URL taken from
     * AppsJson.getBaseUrl.
     */
    public static MoreAppsApi create() {
        OkHttpClient client;
        client = new OkHttpClient.Builder().build();
        Object retrofit;
        retrofit = new Retrofit.Builder()
                .baseUrl(AppsJson.getBaseUrl())
                .addConverterFactory((Converter.Factory) GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build()
                .create(MoreAppsApi.class);

        MoreAppsApi p1;
        p1 = (MoreAppsApi) retrofit;
        return p1;
    }



}
