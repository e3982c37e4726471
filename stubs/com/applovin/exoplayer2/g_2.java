// Stand-in for the bundled player's Bundleable (minified com.applovin.exoplayer2.g_2): a value kept in a Bundle
// (a, a copy of the bundle it was made from) and its creator type (a_2).
package com.applovin.exoplayer2;

import android.os.Bundle;

public abstract class g_2 {
    public final Bundle a;

    protected g_2(Bundle bundle) {
        this.a = new Bundle(bundle);
    }

    /** Restores a value from a bundle. */
    public interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
