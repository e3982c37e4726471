package adsdk

import admanager.FeatureFlags

/**
 * The ads-off switch: with the config's "ads" switch off, ad containers stay hidden.
 */
object AdGate {
    fun shouldHideAds(): Boolean = !FeatureFlags.isEnabled("ads", true)
}
