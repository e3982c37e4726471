/*
 * Keeps one shared interstitial group for the "inter" slot. loadInterstitial creates it on first
 * use and loads it once the ad SDK reports initialized. showInterstitial logs trigger and request
 * analytics events, then shows the group or, when none exists yet, starts a load.
 */
@file:JvmName("InterstitialLoader")

package ads.loader

import com.selvevex.seemoreglass.R
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import ads.max.AdSdkHolder
import adslot.InterstitialAdGroup
import analytics.Analytics
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
var interstitialAd: InterstitialAdGroup? = null

fun loadInterstitial(activity: ComponentActivity, onLoaded: (Boolean) -> Unit) {
    // Until the SDK is initialized, the retry helper waits a second and calls back here, so a load
    // attempt repeats every second.
    if (!AdSdkHolder.initialized) {
        activity.lifecycleScope.launch {
            retryLoadInterstitial(activity, onLoaded)
        }
        return
    }

    if (interstitialAd == null) {
        interstitialAd = InterstitialAdGroup("inter", R.layout.layout_ad_loading)
    }
    interstitialAd?.load(activity) { onLoaded(it) }
}

fun showInterstitial(activity: ComponentActivity, scene: String, onClose: (Boolean) -> Unit) {
    val triggerParams = Bundle()
    triggerParams.putString("scene", scene)
    Analytics.logEvent("InterADTrigger", triggerParams)
    val requestParams = Bundle()
    requestParams.putString("scene_alias", scene)
    requestParams.putString("ad_type_alias", "Interstitial")
    requestParams.putInt("ad_type", 4)
    requestParams.putInt("code", 0)
    Analytics.logEvent("adRequest", requestParams)
    // With no group yet, the caller gets false at once; the load started here only prepares later
    // calls.
    if (interstitialAd == null) {
        loadInterstitial(activity, InterstitialNoOpCallback())
        onClose(false)
    } else {
        interstitialAd?.show(activity, scene, true) { onClose(it) }
    }
}
