package adsdk

import ads.ConfigCache
import org.json.JSONObject

/**
 * Reads the cached remote config: "ad_config" holds the "caps" and the "slots" (one per scene
 * group, with its pick mode and units); "default" holds the on/off switches.
 */
object AdConfigStore {
    /**
     * One ad unit of a slot; a higher priority or weight is preferred.
     */
    class UnitConfig(val id: String, val priority: Int, val weight: Double)

    /**
     * mode: 1 by priority, 2 by weight, 3 weighted random draw.
     */
    class SlotConfig(val mode: Int, val units: List<UnitConfig>)

    @Volatile
    private var root: JSONObject? = null

    /**
     * The parsed config, parsed once per config; an empty object while none is cached.
     */
    fun root(): JSONObject = root ?: ConfigCache.load().let { if (it.isEmpty()) JSONObject() else JSONObject(it) }.also { root = it }

    /**
     * Drops the parsed config, so the next read takes the newly cached one.
     */
    fun reset() {
        root = null
    }

    fun caps(): JSONObject = root().optJSONObject("ad_config")?.optJSONObject("caps") ?: JSONObject()

    fun find(slot: String): SlotConfig? {
        val config = root().optJSONObject("ad_config")?.optJSONObject("slots")?.optJSONObject(slot) ?: return null
        val units = config.optJSONArray("units")
        val list = (0 until (units?.length() ?: 0)).map {
            val unit = units!!.getJSONObject(it)
            UnitConfig(unit.getString("id"), unit.optInt("priority"), unit.optDouble("weight", 0.0))
        }
        return SlotConfig(config.optInt("mode", 1), list)
    }
}
