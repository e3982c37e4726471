// Stand-in for one of the bundled player's media extractors (minified com.applovin.exoplayer2.e.b.b_2): d() is
// its factory, giving a new extractor on each call.
package com.applovin.exoplayer2.e.b;

import com.applovin.exoplayer2.e.h_2;

public final class b_2 implements h_2 {
    public static h_2[] d() {
        return new h_2[]{new b_2()};
    }
}
