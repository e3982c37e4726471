package ads.loader

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import ads.max.AdSdkHolder
import adslot.NativeAdGroup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Loads the "native" slot, retrying every second until the ad SDK is initialized.
fun nativeLoadCoroutine(activity: ComponentActivity, onLoaded: () -> Unit) {
    if (!AdSdkHolder.initialized) {
        activity.lifecycleScope.launch {
            delay(1000L)
            nativeLoadCoroutine(activity, onLoaded)
        }
        return
    }

    // Shares nativeAd with loadNative, so whichever call runs first fixes the slot name.
    if (nativeAd == null) {
        nativeAd = NativeAdGroup("native")
    }
    nativeAd?.load(activity) { onLoaded() }
}
