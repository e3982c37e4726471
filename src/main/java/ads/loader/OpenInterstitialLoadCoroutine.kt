/*
 * Creates the shared "inter_open" interstitial group on first use and loads it. Until the SDK
 * reports initialized, it polls once a second on the activity's lifecycle scope.
 */
package ads.loader

import com.selvevex.seemoreglass.R
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import ads.max.AdSdkHolder
import adslot.InterstitialAdGroup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Loads the "inter_open" interstitial, retrying every second until the ad SDK is initialized.
fun openInterstitialLoadCoroutine(activity: ComponentActivity, onLoaded: (Boolean) -> Unit) {
    // The retry runs in the activity's lifecycleScope, so polling stops once that activity is
    // destroyed.
    if (!AdSdkHolder.initialized) {
         activity.lifecycleScope.launch {
             delay(1000L)
             openInterstitialLoadCoroutine(activity, onLoaded)
         }
         return
    }
    
    if (openInterstitialAd == null) {
        openInterstitialAd = InterstitialAdGroup("inter_open", R.layout.layout_ad_loading)
    }
    openInterstitialAd?.load(activity) { onLoaded(it) }
}
