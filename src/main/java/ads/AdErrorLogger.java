package ads;

import com.orhanobut.logger.Logger;

/**
 * The app's listener on the ad layer (App.onCreate hands it to AdManager): errors go to the log.
 */
public final class AdErrorLogger implements AdManager.Listener {
    @Override
    public void onError(Throwable e) {
        Logger.e(e, "ad layer error");
    }
}
