/*
 * Each screen's native ad result goes to a shared callback that only writes it to the log. The
 * callbacks are created once, with the object, and reused.
 */
package adslots

import adcallback.NativeAdEvents
import util.ViewExtensions

/**
 * The native result callback of each screen; each logs the results for its scene.
 */
object AdSlots {
    val languageSlot: NativeAdEvents.LoadCallback = SceneCallback("native_language")
    val mainSlot: NativeAdEvents.LoadCallback = SceneCallback("native_main")
    val authorizeSlot: NativeAdEvents.LoadCallback = SceneCallback("native_authorize")
    val guide1: NativeAdEvents.LoadCallback = SceneCallback("native_guide1")
    val guide2: NativeAdEvents.LoadCallback = SceneCallback("native_guide2")
    val guide3: NativeAdEvents.LoadCallback = SceneCallback("native_guide3")
    val guide4: NativeAdEvents.LoadCallback = SceneCallback("native_guide4")

    private class SceneCallback(private val scene: String) : NativeAdEvents.LoadCallback {
        override fun onShown(shown: Boolean) {
            // With scene "native_main" and shown true, this logs "native_main native shown true";
            // onLoadResult writes the same shape with "loaded".
            ViewExtensions.log("$scene native shown $shown")
        }

        override fun onLoadResult(loaded: Boolean) {
            ViewExtensions.log("$scene native loaded $loaded")
        }
    }
}
