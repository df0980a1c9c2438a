package my.lorlara.ui.more_apps.api;

import okhttp3.OkHttpClient;

import f.a.a.e_2;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import my.lorlara.ui.more_apps.apps.AppsJson;

public final class MoreAppsModule {
    public static final MoreAppsModule INSTANCE = new MoreAppsModule();

    private MoreAppsModule() {
    }


    /**
     * Builds a new client and API instance on every call. Nothing is cached, and INSTANCE holds no
     * state.
     */
    public static MoreAppsApi create2() {
        OkHttpClient client;
        client = new OkHttpClient.Builder().build();
        Object retrofit;
        retrofit = new Retrofit.Builder()
                .baseUrl(AppsJson.getBaseUrl())
                .addConverterFactory((Converter.Factory) GsonConverterFactory.create())
                .addCallAdapterFactory((CallAdapter.Factory) e_2.a())
                .client(client)
                .build()
                .create(MoreAppsApi.class);

        MoreAppsApi p1;
        p1 = (MoreAppsApi) retrofit;
        return p1;
    }



}
