/*
 * Supplies a callback that ignores the interstitial load result.
 */
package ads.loader

fun InterstitialNoOpCallback(): (Boolean) -> Unit = { _ -> }
