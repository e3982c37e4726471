// Stand-in for one of the bundled player's bundleable values (minified com.applovin.exoplayer2.j.c.c_2): d(Bundle)
// is its creator.
package com.applovin.exoplayer2.j.c;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class c_2 extends g_2 {
    private c_2(Bundle bundle) {
        super(bundle);
    }

    public static c_2 d(Bundle bundle) {
        return new c_2(bundle);
    }
}
