// Stand-in for one of the bundled player's media extractors (minified com.applovin.exoplayer2.e.i.a_2): b() is
// its factory, giving a new extractor on each call.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class a_2 implements h_2 {
    public static h_2[] b() {
        return new h_2[]{new a_2()};
    }
}
