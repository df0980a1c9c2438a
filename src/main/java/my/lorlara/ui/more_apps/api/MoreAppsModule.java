package my.lorlara.ui.more_apps.api;

import d.v;

import f.a.a.e_2;
import f.d_2;
import f.l;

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
        v client;
        client = new v.a_2().a();
        Object retrofit;
        retrofit = new l.a_2()
                .a(AppsJson.getBaseUrl())
                .a((d_2.a_2) f.b.a.a_2.a())
                .a((f.c_2.a_2) e_2.a())
                .a(client)
                .a()
                .a(MoreAppsApi.class);

        MoreAppsApi p1;
        p1 = (MoreAppsApi) retrofit;
        return p1;
    }



}
