// Stand-in for one of the bundled player's bundleable values (minified com.applovin.exoplayer2.h.a.a_2): b(Bundle)
// is its creator.
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class a_2 extends g_2 {
    private a_2(Bundle bundle) {
        super(bundle);
    }

    public static com.applovin.exoplayer2.h.a.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.h.a.a_2(bundle);
    }
}
