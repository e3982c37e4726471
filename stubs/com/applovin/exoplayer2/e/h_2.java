// Stand-in for the bundled player's Extractor (minified com.applovin.exoplayer2.e.h_2): the reader of one media
// container format; the code here only creates them.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
