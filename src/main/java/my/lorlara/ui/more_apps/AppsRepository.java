/*
 * Keeps the list of other apps for the more-apps screen. It loads a cached copy from app-private
 * storage at once, then replaces and re-caches it when the network request returns. After each
 * load it recomputes whether any app remains after AppsJson.excludeSelf and hands that flag to
 * hasAppsSubject. Observers therefore get one value from the cache and another after the download.
 */
package my.lorlara.ui.more_apps;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;

import my.lorlara.AppConstants;
import my.lorlara.ui.more_apps.api.MoreAppsApi;
import my.lorlara.ui.more_apps.api.MoreAppsModule;
import my.lorlara.ui.more_apps.apps.AppList;
import my.lorlara.ui.more_apps.apps.AppsJson;

import rx.e_2;
import rx.schedulers.Schedulers;

public final class AppsRepository {
    public final Activity activity;
    public AppList appsData;
    public final rx.g.a_2<Boolean> hasAppsSubject;

    public AppsRepository(Activity activity) {
        this.activity = activity;
        this.hasAppsSubject = rx.g.a_2.d();
        // The cache is read before the request starts, so the flag published next reflects stored
        // data even without a network; on first run appsData is null and the flag is false.
        this.appsData = this.readApps();
        this.updateHasApps();
        MoreAppsApi api;
        // MoreAppsModule.create builds a new Retrofit client each time a repository is
        // constructed.
        api = MoreAppsModule.create();
        e_2<AppList> subscription;subscription = api.getApps().b(Schedulers.io());

        subscription.a(new rx.c.b_2() {
            public final void a(Object o) {
                AppList it = (AppList) o;
                // A null result leaves the previously held list in place and only re-publishes the
                // flag.
                if (it != null) {
                    AppsRepository.this.appsData = it;
                    if (AppsRepository.this.appsData != null) {
                        // Mode 0 is MODE_PRIVATE, so each successful download overwrites the cache
                        // file; any failure while writing is only logged, and the in-memory list
                        // stays updated.
                        try (FileOutputStream fos = AppsRepository.this.activity.openFileOutput(AppConstants.getAppsCacheFileName(), 0)) {
                            OutputStreamWriter outputStreamWriter1;
                            outputStreamWriter1 = new OutputStreamWriter((OutputStream) fos);


                            Gson gson;
                            gson = new Gson();

                            AppList appsData;appsData = AppsRepository.this.appsData;
                            Appendable appendable;appendable = (Appendable) outputStreamWriter1;
                            if (appsData != null) {
                                gson.toJson((Object) appsData, appsData.getClass(), appendable);
                            } else {
                                gson.toJson(JsonNull.INSTANCE, appendable);
                            }
                            outputStreamWriter1.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                AppsRepository.this.updateHasApps();
            }
        }, new rx.c.b_2() {
            // This second callback keeps whatever list is already held and only re-publishes the
            // flag.
            public final void a(Object it) {

                AppsRepository.this.updateHasApps();

            }
        });
    }


    final void updateHasApps() {
        // False when there is no list, or when excludeSelf leaves it empty, for example when every
        // entry is filtered out.
        boolean b = this.appsData != null && !AppsJson.excludeSelf(this.appsData.apps).isEmpty();

        this.hasAppsSubject.a_(b);
    }


    /**
     * Returns null when the cache file does not exist yet, for example on first run, or holds no
     * readable list.
     */
    private final AppList readApps() {
        AppList appList = null;

        try (FileInputStream fis = this.activity.openFileInput(AppConstants.getAppsCacheFileName())) {
            InputStreamReader inputStreamReader;
            inputStreamReader = new InputStreamReader((InputStream) fis);
            Class<AppList> jsonClass1;
            jsonClass1 = AppList.class;
            InputStreamReader json1;
            json1 = new InputStreamReader((InputStream) fis);
            Reader json;
            json = (Reader) json1;

            Gson gson;gson = new Gson();
            appList = gson.fromJson(json,jsonClass1); inputStreamReader.close();
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
            appList = null;
        }

        return appList;
    }



}
