/*
 * Application that owns a single AdManager created with the instance, registers Crashlytics and
 * Answers with Fabric, starts MobileAds on a background coroutine, then gives the AdManager a
 * NativeAdFetcher built from its own settings.
 */
package my.lorlara.app

import android.app.Application
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.google.android.gms.ads.MobileAds
import io.fabric.sdk.android.Fabric
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import my.lorlara.ads.AdManager
import my.lorlara.ads.NativeAdFetcher
import my.giant.machines.R

class CardsApplication : Application() {
    val appComponent = AdManager(this)

    override fun onCreate() {
        super.onCreate()
        Fabric.with(this, Crashlytics())
        Fabric.with(this, Answers())
        // Initialise the ads SDK in the background
        GlobalScope.launch {
            MobileAds.initialize(this@CardsApplication, getString(R.string.adMob_app))
        }
        // This runs right after launch returns, so the fetcher may be created before MobileAds
        // initialisation finishes.
        appComponent.nativeFetcher = NativeAdFetcher(appComponent.context,
            appComponent.nativeQueueSize,
            appComponent.nativeMaxFailures)
    }
}
