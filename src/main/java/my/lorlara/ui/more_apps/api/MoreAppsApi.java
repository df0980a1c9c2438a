package my.lorlara.ui.more_apps.api;

import f.c.f_2;

import rx.e_2;

import my.lorlara.ui.more_apps.apps.AppList;

public interface MoreAppsApi {

    /**
     * Relative path, resolved against AppsJson.getBaseUrl() set in MoreAppsModule.
     */
    @f_2(a = "apps/cards/apps_list.json")
    e_2<AppList> getApps();

}
