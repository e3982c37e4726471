// Stand-in for the bundled player's Consumer (minified com.applovin.exoplayer2.l.h_2).
package com.applovin.exoplayer2.l;

public interface h_2 {
    void accept(Object obj);
}
