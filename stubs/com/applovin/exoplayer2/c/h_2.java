// Stand-in for the bundled player's DecoderReuseEvaluation (minified com.applovin.exoplayer2.c.h_2): passed along only.
package com.applovin.exoplayer2.c;

public final class h_2 {
}
