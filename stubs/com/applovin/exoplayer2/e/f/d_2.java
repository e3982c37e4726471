// Stand-in for the bundled player's MP3 extractor frame check (minified com.applovin.exoplayer2.e.f.d_2): f(...)
// keeps only ID3 comment frames ("COMM", or "COM" in ID3v2.2, whose ids have three characters).
package com.applovin.exoplayer2.e.f;

public final class d_2 {
    public static boolean f(int majorVersion, int id0, int id1, int id2, int id3) {
        return id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2);
    }
}
