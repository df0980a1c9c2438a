/*
 * Shows a fixed list of AppItem entries in a RecyclerView. Each row inflates app_item, loads its
 * icon through Glide from the URL that AppsJson.buildIconUrl forms, and hides a download badge
 * when the package is already installed. Card taps are passed to onItemClickListener, which is
 * read when the tap happens, so it can be set before or after binding.
 */
package my.lorlara.ui.more_apps

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import my.lorlara.audio.AppUtils
import my.lorlara.ui.more_apps.apps.AppItem
import my.lorlara.ui.more_apps.apps.AppsJson
import my.giant.machines.R

class AppsAdapter(private val apps: List<AppItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means taps are ignored. JvmField exposes it to Java as a plain field.
     */
    @JvmField
    public var onItemClickListener: ((AppItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent!!.context)
                .inflate(R.layout.app_item, parent, false)
        return AppViewHolder(view)
    }

    override fun getItemCount(): Int = apps.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        (holder as AppViewHolder).apply {
            val item = apps[pos]

            // The download badge is hidden once the app is already installed
            downloadView.visibility = if (AppUtils.isPackageInstalled(itemView.context, item.appId))
                View.GONE else View.VISIBLE

            val fullIconUrl = AppsJson.buildIconUrl(item.iconUrl)
            // With SOURCE, Glide caches the downloaded original on disk, so rebinding a row does
            // not fetch the icon again.
            Glide.with(itemView.context).load(fullIconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(icon)

            cardView.setOnClickListener { onItemClickListener?.invoke(apps[pos]) }
        }
    }

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon_imageView) as ImageView
        val downloadView: View = view.findViewById(R.id.downloadView)
        val cardView: View = view.findViewById(R.id.cardView)!!
    }
}
