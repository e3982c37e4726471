package adslot

import android.app.Activity
import android.app.Dialog
import androidx.annotation.LayoutRes
import adapi.InterstitialAd
import admanager.FeatureFlags
import ads.max.InterstitialAdSlot
import adsdk.AdConfigStore
import tracking.AdCapping
import tracking.AdEvent
import kotlin.random.Random

/**
 * The interstitials of one slot: one InterstitialAdSlot per ad unit the config names for it, shown
 * over the [layoutRes] loading layout.
 */
class InterstitialAdGroup(val name: String, @LayoutRes val layoutRes: Int) {
    val slots: MutableMap<String, InterstitialAdSlot> = LinkedHashMap()

    /**
     * Loads every unit not ready yet; [callback] gets true on the first fill, false once all failed.
     */
    fun load(activity: Activity, callback: ((Boolean) -> Unit)?) {
        val units = AdConfigStore.find(name)?.units.orEmpty()
        loadEach(units.size, callback) { i, done ->
            val slot = slots.getOrPut(units[i].id) { InterstitialAdSlot(units[i].id, units[i].priority, 4) }
            if (slot.isReady()) done(true) else slot.load(activity) { done(it) }
        }
    }

    /**
     * Shows a ready unit picked as the config's mode says; [listener] gets true when the ad is
     * closed. With nothing ready, or the scene switched off, a load starts instead and, with
     * [isAlwaysClose], the listener gets false at once.
     */
    fun show(activity: Activity, place: String, isAlwaysClose: Boolean, listener: (Boolean) -> Unit) {
        val config = AdConfigStore.find(name)
        val ready = config?.units.orEmpty().filter { slots[it.id]?.isReady() == true && AdCapping.canLoad(it.id) }
        val unit = when (config?.mode) {
            2 -> ready.maxByOrNull { it.weight }
            3 -> {
                var draw = Random.nextDouble() * ready.sumOf { it.weight }
                ready.firstOrNull { draw -= it.weight; draw < 0 }
            }
            else -> ready.maxByOrNull { it.priority }
        }
        val slot = unit?.let { slots[it.id] }
        if (slot == null || !FeatureFlags.isEnabled(place, true)) {
            load(activity, null)
            if (isAlwaysClose) listener(false)
            return
        }
        val event = AdEvent.Builder()
        event.placement = place
        event.errorCode = 0
        event.adUnitId = slot.adUnitId
        slot.reportEvent("adSingleRequest", event)
        slot.dialog = Dialog(activity).apply {
            setContentView(layoutRes)
            setCancelable(false)
            show()
        }
        slot.showCallback = InterstitialAd.ShowCallback { shown ->
            slot.dialog?.dismiss()
            slot.dialog = null
            slot.showCallback = null
            listener(shown)
        }
        slot.interstitialAd.showAd(place, activity)
    }
}

/**
 * Runs [load] for each of [count] units; [callback] gets true on the first fill, or false once all
 * have failed (at once when there are none).
 */
internal fun loadEach(count: Int, callback: ((Boolean) -> Unit)?, load: (Int, (Boolean) -> Unit) -> Unit) {
    if (count == 0) {
        callback?.invoke(false)
        return
    }
    var pending = count
    var reported = false
    for (i in 0 until count) {
        load(i) { loaded ->
            pending--
            if (!reported && (loaded || pending == 0)) {
                reported = true
                callback?.invoke(loaded)
            }
        }
    }
}
