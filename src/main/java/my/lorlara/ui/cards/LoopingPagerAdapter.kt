/*
 * Wraps another pager adapter and pads it with preloadCount extra pages on each side, so the pager
 * never reaches a real end. toWrappedPosition maps every outer position onto the wrapped adapter's
 * range. Views are cached by outer position. When destroyItem finds the current page inside a
 * padding zone, it copies the cached views to the mirrored positions and silently jumps the pager
 * there. Page callbacks reach the registered listeners with wrapped positions. onFirstShown runs
 * on the first page creation.
 */
package my.lorlara.ui.cards

import android.database.DataSetObserver
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import java.util.HashMap

/**
 * Pager adapter that loops around the content of a wrapped pager adapter, allowing for seamless
 * infinite scrolling or wrap-around scroll.
 */
class LoopingPagerAdapter(
        private val adapter: android.support.v4.view.PagerAdapter,
        @JvmField val viewPager: ViewPager,
        private val onFirstShown: () -> Unit) : android.support.v4.view.PagerAdapter() {

    /**
     * Set by the first instantiateItem so onFirstShown runs only once per adapter.
     */
    private var started = false

    @JvmField
    val wrappedAdapter: android.support.v4.view.PagerAdapter = adapter

    /**
     * Listeners added here, rather than to the pager, receive positions already mapped into the
     * wrapped range; scroll state is passed on unchanged.
     */
    @JvmField
    val listeners: MutableSet<ViewPager.OnPageChangeListener> = hashSetOf()

    private val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            for (listener in listeners) {
                listener.onPageSelected(toWrappedPosition(position))
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffetPixels: Int) {
            for (listener in listeners) {
                listener.onPageScrolled(toWrappedPosition(position), positionOffset, positionOffetPixels)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            for (listener in listeners) {
                listener.onPageScrollStateChanged(state)
            }
        }
    }

    /**
     * Cache of views by pager position. Entries are added in instantiateItem and removed in
     * destroyItem.
     */
    private val cachedViews: HashMap<Int, View?> = HashMap()

    /**
     * Padding pages added before and after the real items. For example, offscreenPageLimit 1 gives
     * 2, so 5 real items give a count of 9.
     */
    val preloadCount: Int get() = viewPager.offscreenPageLimit + 1

    /**
     * Number of cached positions that are shifted when the pager wraps around.
     */
    private val cacheWindowSize: Int get() = preloadCount * 2 - 1

    init {
        viewPager.adapter = this
        // Starts on the first non-padding page: with preloadCount 2 and 5 items, (2+5-2)%5 = 0.
        viewPager.currentItem = preloadCount
        viewPager.addOnPageChangeListener(pageListener)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any?) {
        // After a shift, several positions can hold the same view, so the wrapped item is
        // destroyed only when no other cached position still refers to it.
        val view = cachedViews[position]
        cachedViews.remove(position)
        if (!cachedViews.containsValue(view)) {
            adapter.destroyItem(container, toWrappedPosition(position), obj)
        }

        // Near either end, jump to the matching position on the other side without notifying listeners.
        if (viewPager.currentItem <= preloadCount - 1) {
            // With preloadCount 2 and 5 items, cache positions 0..2 are copied to 5..7 and the
            // pager moves from position 1 to 6; both show item 4.
            shiftViews(0, adapter.count)
            viewPager.removeOnPageChangeListener(pageListener)
            viewPager.setCurrentItem(count - preloadCount - 1, false)
            viewPager.addOnPageChangeListener(pageListener)
        } else if (viewPager.currentItem >= count - preloadCount) {
            // Same example at the far end: positions 6..8 are copied to 1..3 and position 7
            // becomes 2; both show item 0.
            shiftViews(count - cacheWindowSize, -adapter.count)
            viewPager.removeOnPageChangeListener(pageListener)
            viewPager.setCurrentItem(preloadCount, false)
            viewPager.addOnPageChangeListener(pageListener)
        }
    }

    /**
     * Copies the cached views in [currentIndex, currentIndex + cacheWindowSize) to the positions
     * upToIndexDelta further on.
     *
     * @param currentIndex Start index at which to shift views.
     * @param upToIndexDelta Number of positions to advance by.
     */
    private fun shiftViews(currentIndex: Int, upToIndexDelta: Int) {
        var currentView: View?
        for (i in currentIndex..currentIndex + cacheWindowSize - 1) {
            currentView = cachedViews[i]
            cachedViews[i + upToIndexDelta] = currentView
        }
    }

    override fun finishUpdate(container: ViewGroup?) {
        adapter.finishUpdate(container)
    }

    override fun getCount(): Int {
        // An empty wrapped adapter yields no pages at all, not even padding.
        return if (adapter.count == 0) {
            0
        } else adapter.count + preloadCount * 2
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_UNCHANGED and POSITION_NONE are passed on as they are.
        val position = adapter.getItemPosition(`object`)
        return if (position < 0) position else toWrappedPosition(position)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return adapter.getPageTitle(toWrappedPosition(position))
    }

    override fun getPageWidth(position: Int): Float {
        return adapter.getPageWidth(toWrappedPosition(position))
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val cached = cachedViews[position]

        val view: View

        // A cached view, possibly one copied by shiftViews, is detached and re-attached to the
        // pager instead of being created again.
        if (cached != null) {
            viewPager.removeView(cached)
            viewPager.addView(cached)
            view = cached
        } else {
            view = adapter.instantiateItem(container,
                    toWrappedPosition(position)) as View
            cachedViews[position] = view
        }

        if (!started) {
            started = true
            onFirstShown()
        }

        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return adapter.isViewFromObject(view, `object`)
    }

    override fun notifyDataSetChanged() {
        // Cached views may show old data, so all of them are dropped before the change is passed
        // on.
        cachedViews.clear()
        adapter.notifyDataSetChanged()
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        adapter.registerDataSetObserver(observer)
    }

    override fun setPrimaryItem(container: ViewGroup?, position: Int, `object`: Any?) {
        adapter.setPrimaryItem(container, toWrappedPosition(position), `object`)
    }

    override fun startUpdate(container: ViewGroup?) {
        adapter.startUpdate(container)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        adapter.unregisterDataSetObserver(observer)
    }

    /**
     * Subtracts the padding and wraps modulo the real count: with 5 items and preloadCount 2,
     * position 0 maps to 3 and position 7 to 0. The wrapped adapter must not be empty, since its
     * count is the divisor.
     */
    fun toWrappedPosition(position: Int): Int {
        return (position + adapter.count - preloadCount) % adapter
                .count
    }
}
