/*
 * Hands out native ads by list position, taking them from the AdManager pool and keeping each
 * position's ad so repeat calls return the same one. A position that finds the pool empty is
 * queued. The fetcher's item-added callback later fills the oldest queued position and reports it
 * through onLoaded. Both paths read and change the map and the queue only while holding the lock.
 */
package my.lorlara.ads2

import com.google.android.gms.ads.formats.NativeAd
import my.lorlara.ads.AdManager

class AdCache(private val source: AdManager) {

    /**
     * Invoked while the lock is held, with the position that has just received an ad.
     */
    @JvmField
    var onLoaded: (Int) -> Unit = {}

    private val loadedAds = hashMapOf<Int, NativeAd>()
    private val pendingPositions = arrayListOf<Int>()

    private val lock = Any()


    init {
        // A newly fetched ad goes to the oldest position still waiting for one.
        source.nativeFetcher.onItemAdded = {
            synchronized(lock) {
                if (!pendingPositions.isEmpty()) {
                    val position = pendingPositions[0]
                    val ad = source.takeNativeAd()
                    if (ad != null) {
                        pendingPositions.remove(position)
                        loadedAds.put(position, ad)
                        onLoaded(position)
                    }
                }
            }
        }
    }

    /**
     * Returns null when the pool is empty; the position is then queued once, because duplicates
     * are skipped.
     */
    fun getAd(position: Int): NativeAd? = synchronized(lock) {

        if (!loadedAds.containsKey(position))
            synchronized(lock) {
                val ad = source.takeNativeAd()
                if (ad != null) {
                    loadedAds.put(position, ad!!)
                } else if (!pendingPositions.contains(position)) {
                    pendingPositions.add(position)
                }
            }

        return loadedAds[position];
    }
}
