package my.lorlara.app

import a.a.a.a.c_2
import android.app.Application
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.a.b_2
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import my.lorlara.ads.AdManager
import my.lorlara.ads.NativeAdFetcher
import my.giant.machines.R

class CardsApplication : Application() {
    val appComponent = AdManager(this)

    override fun onCreate() {
        super.onCreate()
        c_2.a(this, Crashlytics())
        c_2.a(this, b_2())
        // Initialise the ads SDK in the background
        GlobalScope.launch {
            // initialize runs in a background coroutine, so onCreate returns without waiting, and
            // the fetcher below may exist before the SDK finishes.
            MobileAds.initialize(this@CardsApplication, getString(R.string.adMob_app))
        }
        // Set in onCreate, which runs before any activity starts, so activities reading
        // appComponent find a fetcher.
        appComponent.nativeFetcher = NativeAdFetcher(appComponent.context,
            appComponent.nativeCapacity,
            appComponent.bannerCapacity)
    }
}
