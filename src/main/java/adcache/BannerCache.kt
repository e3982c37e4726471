package adcache

/**
 * The banners of one slot, one entry per ad unit id.
 */
class BannerCache(val slotName: String) {
    val entries: MutableMap<String, Entry> = LinkedHashMap()

    inner class Entry {
        var ad: Any? = null
    }
}
