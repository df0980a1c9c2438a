package my.lorlara.ui.more_apps.apps;

import java.util.List;

/**
 * Top-level object whose "apps" key holds the list of AppItem entries.
 */
public final class AppList {
    @com.google.a.a.c_2(a = "apps") public List<AppItem> apps;
}
