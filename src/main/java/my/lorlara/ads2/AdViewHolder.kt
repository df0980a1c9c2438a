/*
 * Holds the views of one ad row, which contains both a content-ad layout and an app-install
 * layout. Every child view is looked up once at construction, so binding code can fill the views
 * without searching again. Child ids such as tvHeader and ivImage appear in both layouts, so each
 * lookup is scoped to its own ad view rather than to the whole row. setAdVisibility then shows the
 * layout that matches the ad being bound.
 */
package my.lorlara.ads2

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.formats.NativeAppInstallAdView
import com.google.android.gms.ads.formats.NativeContentAdView
import my.giant.machines.R

class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    var contentAdView: NativeContentAdView = view.findViewById(R.id.content_ad_view) as NativeContentAdView
    @JvmField
    val contentHeader: TextView = contentAdView.findViewById(R.id.tvHeader) as TextView
    @JvmField
    val contentDescription: TextView = contentAdView.findViewById(R.id.tvDescription) as TextView
    @JvmField
    val contentLogo: ImageView = contentAdView.findViewById(R.id.ivLogo) as ImageView
    @JvmField
    val contentLogoLayout: View = contentAdView.findViewById(R.id.ivLogo_layout) as View
    @JvmField
    val contentAction: TextView = contentAdView.findViewById(R.id.btnAction) as TextView
    @JvmField
    val contentAdvertiser: TextView = contentAdView.findViewById(R.id.tvAdvertiser) as TextView
    @JvmField
    val contentImage: ImageView = contentAdView.findViewById(R.id.ivImage) as ImageView

    @JvmField
    var installAdView: NativeAppInstallAdView = view.findViewById(R.id.install_ad_view) as NativeAppInstallAdView
    @JvmField
    val installHeader: TextView = installAdView.findViewById(R.id.tvHeader) as TextView
    @JvmField
    val installDescription: TextView = installAdView.findViewById(R.id.tvDescription) as TextView
    @JvmField
    val installLogo: ImageView = installAdView.findViewById(R.id.ivLogo) as ImageView
    @JvmField
    val installAction: TextView = installAdView.findViewById(R.id.btnAction) as TextView
    @JvmField
    val installStore: TextView = installAdView.findViewById(R.id.tvStore) as TextView
    @JvmField
    val installPrice: TextView = installAdView.findViewById(R.id.tvPrice) as TextView
    @JvmField
    val installImage: ImageView = installAdView.findViewById(R.id.ivImage) as ImageView


    /**
     * The two flags are independent, so both layouts may be shown or hidden together. GONE also
     * removes the hidden layout from measurement, so it takes no space.
     */
    fun setAdVisibility(contentAd: Boolean, installAd: Boolean) {
        contentAdView.visibility = if (contentAd) View.VISIBLE else View.GONE
        installAdView.visibility = if (installAd) View.VISIBLE else View.GONE
    }
}
