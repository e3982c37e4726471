// Stand-in for one of the bundled player's media extractors (minified com.applovin.exoplayer2.e.e.d_2): i() is
// its factory, giving a new extractor on each call.
package com.applovin.exoplayer2.e.e;

import com.applovin.exoplayer2.e.h_2;

public final class d_2 implements h_2 {
    public static h_2[] i() {
        return new h_2[]{new d_2()};
    }
}
