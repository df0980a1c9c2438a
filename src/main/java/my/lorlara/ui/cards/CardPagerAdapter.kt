/*
 * Pages through card images stored in the app's assets, inflating one image page per item and
 * adding it to the pager container. The first page created is decoded directly into a bitmap on
 * the calling thread. Every later page is loaded through Glide from an android_asset file URI. A
 * resource boolean decides center cropping, which is applied both to the ImageView and to the
 * Glide request.
 */
package my.lorlara.ui.cards

import android.graphics.BitmapFactory
import android.net.Uri
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.DrawableRequestBuilder
import com.bumptech.glide.Glide
import my.giant.machines.R
import java.io.IOException

class CardPagerAdapter(private val items: List<CardItem>) : PagerAdapter() {
    /**
     * Cleared by the first instantiateItem call, whatever its position, so only one page ever
     * takes the direct-decode path.
     */
    private var firstLoad = true

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(R.layout.page_item, container, false)

        val imageView = view.findViewById(R.id.imageView) as ImageView
        val centerCrop = container.context.resources.getBoolean(R.bool.center_crop_cards)
        if (centerCrop)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // The first item is decoded directly from the assets, later ones are loaded with Glide.
        if (firstLoad) {
            firstLoad = false
            try {
                val bitmap = imageView.context.assets.open(items[position].imageName).use { istr ->
                    BitmapFactory.decodeStream(istr)
                }
                imageView.setImageBitmap(bitmap)
            } catch (e: IOException) {
                e.printStackTrace()
            }

        } else {
            val glide = Glide.with(container.context)
            val uri = Uri.parse("file:///android_asset/" + items[position].imageName)
            val dm = glide.from(Uri::class.java).load(uri) as DrawableRequestBuilder<*>
            if (centerCrop)
                dm.centerCrop()
            dm.into(imageView)
        }

        container.addView(view)

        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages are their own keys, because instantiateItem returns the inflated view itself.
        return view == `object`
    }
}
