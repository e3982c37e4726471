package adslot

import android.app.Activity
import ads.max.NativeAdSlot
import adsdk.AdConfigStore

/**
 * The native ads of one slot: one NativeAdSlot per ad unit the config names for it.
 */
class NativeAdGroup(val slotName: String) {
    val entries: MutableMap<String, Entry> = LinkedHashMap()

    class Entry(val adapter: NativeAdSlot, val weight: Double, val priority: Int)

    /**
     * Loads every unit holding no ad; [callback] gets true on the first fill, false once all failed.
     */
    fun load(activity: Activity, callback: ((Boolean) -> Unit)?) {
        val units = AdConfigStore.find(slotName)?.units.orEmpty()
        loadEach(units.size, callback) { i, done ->
            val entry = entries.getOrPut(units[i].id) { Entry(NativeAdSlot(units[i].id, 2), units[i].weight, units[i].priority) }
            if (entry.adapter.hasNativeAd()) done(true) else entry.adapter.load(activity) { done(it) }
        }
    }
}
