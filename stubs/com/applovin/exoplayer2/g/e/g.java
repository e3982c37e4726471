// Stand-in for the bundled player's ID3 decoder (minified com.applovin.exoplayer2.g.e.g): its frame-predicate
// type (a_2) and c(...), the predicate that decodes every frame.
package com.applovin.exoplayer2.g.e;

public final class g {
    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return true;
    }

    /** Decides from the ID3 version and the frame id bytes whether a frame is decoded. */
    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
