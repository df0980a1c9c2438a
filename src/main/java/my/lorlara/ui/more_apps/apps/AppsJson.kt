/*
 * Converts the app list to and from JSON with Gson and turns icon paths into full URLs. A URL is
 * the base URL from the apps.base.url system property, or a fixed default, followed by the path.
 */
package my.lorlara.ui.more_apps.apps

import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object AppsJson {
    // A setting, so that the app can be pointed at another apps server.
    private val BASE_URL: String get() = System.getProperty("apps.base.url", "http://apps-host.example/android/")

    @JvmStatic
    fun getBaseUrl(): String {
        return BASE_URL
    }

    @JvmStatic
    fun toJson(apps: List<AppItem>?): String {
        val gson = Gson()
        // A null list becomes the JSON null literal, not an empty array.
        if (apps == null) return gson.toJson(JsonNull.INSTANCE)
        return gson.toJson(apps, apps.javaClass)
    }

    @JvmStatic
    fun fromJson(appsString: String?): List<AppItem> {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds AppItem
        // objects rather than maps.
        val appsType: Type = object : TypeToken<List<AppItem>>() {}.type
        return Gson().fromJson<List<AppItem>>(appsString, appsType)
    }

    fun buildIconUrl(iconPath: String?): String {
        // A null path gives the bare base URL.
        if (iconPath == null) return BASE_URL
        return BASE_URL + iconPath
    }

    // Drops this app itself from the list, comparing package ids case-insensitively
    @JvmStatic
    fun excludeSelf(apps: List<AppItem>?): List<AppItem> {
        val packageName = "my.giant.machines".toLowerCase()
        val list = mutableListOf<AppItem>()
        apps?.forEach {
            // Entries whose appId is null are left out as well.
            if (it.appId != null && it.appId!!.toLowerCase() != packageName)
                list.add(it)
        }
        return list
    }
}
