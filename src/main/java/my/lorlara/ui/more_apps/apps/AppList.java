/*
 * Gson-mapped wrapper whose apps field holds the decoded list of AppItem entries.
 */
package my.lorlara.ui.more_apps.apps;

import java.util.List;

public final class AppList {
    @com.google.gson.annotations.SerializedName("apps") public List<AppItem> apps;
}
