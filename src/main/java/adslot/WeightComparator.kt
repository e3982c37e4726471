/*
 * Sorts native ad entries by descending weight, comparing b's weight against a's.
 */
package adslot

/**
 * Higher weight first.
 */
object WeightComparator : Comparator<NativeAdGroup.Entry> {
    override fun compare(a: NativeAdGroup.Entry, b: NativeAdGroup.Entry): Int = b.weight.compareTo(a.weight)
}
