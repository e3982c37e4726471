package ads;

import android.content.Context;

/**
 * The callback run when a remote ad config has arrived.
 * Ads start then only if none was cached at launch (otherwise App started them at once).
 */
public final class StartAdsOnConfig implements Runnable {
    private final boolean empty;
    private final Context context;

    public StartAdsOnConfig(boolean empty, Context context) {
        this.empty = empty;
        this.context = context;
    }

    @Override
    public void run() {
        if (empty) {
            AdManager.start(context);
        }
    }
}
