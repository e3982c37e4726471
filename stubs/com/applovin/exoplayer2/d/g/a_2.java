// Stand-in for the bundled player's DRM event dispatch step (minified com.applovin.exoplayer2.d.g.a_2).
package com.applovin.exoplayer2.d.g;

public interface a_2 {
    /** Delivers the event to its listener. */
    void a();
}
