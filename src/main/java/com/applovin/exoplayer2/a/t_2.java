package com.applovin.exoplayer2.a;

import android.content.Context;

import ads.AdManager;

/**
 * Lambda group of the project's own code: the callback run when a remote ad config has arrived.
 * Ads start then only if none was cached at launch (otherwise App started them at once).
 */
public final class t_2 implements Runnable {
    private final boolean empty;
    private final Context context;

    public t_2(boolean empty, Context context) {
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
