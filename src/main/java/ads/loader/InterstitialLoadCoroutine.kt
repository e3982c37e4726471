package ads.loader

import androidx.activity.ComponentActivity
import kotlinx.coroutines.delay

// Runs while the ad SDK is not initialized yet: waits a second, then tries loading again.
internal suspend fun retryLoadInterstitial(activity: ComponentActivity, onLoaded: (Boolean) -> Unit) {
    // One-second pause between attempts; loadInterstitial relaunches this until the SDK
    // initializes.
    delay(1000L)
    loadInterstitial(activity, onLoaded)
}
