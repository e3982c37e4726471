// Stand-in for the bundled player's Format (minified com.applovin.exoplayer2.v_2): passed along only.
package com.applovin.exoplayer2;

public final class v_2 {
}
