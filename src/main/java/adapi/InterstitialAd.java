package adapi;

import android.app.Activity;

/**
 * One interstitial ad unit of a network.
 */
public interface InterstitialAd {

    boolean isReady();

    void load(Activity activity, LoadCallback callback);

    interface LoadCallback {
        void onLoaded(boolean loaded);
    }

    /**
     * true once the shown ad is closed, false when it could not be displayed.
     */
    interface ShowCallback {
        void onShowFinished(boolean shown);
    }
}
