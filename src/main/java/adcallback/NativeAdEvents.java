package adcallback;

import adapi.NativeAd;

/**
 * Callbacks of the screens' native ads.
 */
public interface NativeAdEvents {

    /**
     * A screen's native result: what showNative reports for that screen.
     */
    interface LoadCallback extends NativeAd.ShowCallback {
    }
}
