/*
 * Sorts native ad entries by descending priority, comparing b against a.
 */
package adslot

/**
 * Higher priority first.
 */
object PriorityComparator : Comparator<NativeAdGroup.Entry> {
    override fun compare(a: NativeAdGroup.Entry, b: NativeAdGroup.Entry): Int = b.priority.compareTo(a.priority)
}
