// Stand-in for the bundled player's MediaLoadData (minified com.applovin.exoplayer2.h.m_2): passed along only.
package com.applovin.exoplayer2.h;

public final class m_2 {
}
