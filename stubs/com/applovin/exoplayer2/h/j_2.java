// Stand-in for the bundled player's LoadEventInfo (minified com.applovin.exoplayer2.h.j_2): passed along only.
package com.applovin.exoplayer2.h;

public final class j_2 {
}
