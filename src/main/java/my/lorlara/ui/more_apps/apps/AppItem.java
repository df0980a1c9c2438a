/*
 * Gson-mapped record for one listed app, holding its app id and icon URL.
 */
package my.lorlara.ui.more_apps.apps;

public final class AppItem {
    @com.google.gson.annotations.SerializedName("app_id") public String appId;
    @com.google.gson.annotations.SerializedName("icon_url") public String iconUrl;

}
