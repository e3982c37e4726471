/*
 * Supplies a callback that ignores the open-interstitial load result.
 */
package ads.loader

fun OpenInterstitialNoOpCallback(): (Boolean) -> Unit = { _ -> }
