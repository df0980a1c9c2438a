/*
 * Declares the one GET request that fetches the app list, resolved against the Retrofit base URL.
 */
package my.lorlara.ui.more_apps.api;

import retrofit2.http.GET;

import rx.e_2;

import my.lorlara.ui.more_apps.apps.AppList;

public interface MoreAppsApi {

    @GET("apps/cards/apps_list.json")
    e_2<AppList> getApps();

}
