package adapi;

/**
 * One native ad unit of a network.
 */
public interface NativeAd {

    interface LoadCallback {
        void onLoaded(boolean loaded);
    }

    /**
     * onShown(true) after an ad is rendered; onLoadResult(false) when none could be shown.
     */
    interface ShowCallback {
        void onShown(boolean shown);

        void onLoadResult(boolean loaded);
    }
}
