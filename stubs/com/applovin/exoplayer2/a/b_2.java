// Stand-in for the bundled player's AnalyticsListener (minified com.applovin.exoplayer2.a.b_2) and its EventTime
// (a_2): the two events the analytics collector passes on.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.v_2;

public interface b_2 {
    /** A decoder's input format changed. */
    default void a(a_2 eventTime, v_2 format, h_2 decoderReuseEvaluation) {
    }

    /** A media load reported progress. */
    default void b(a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData) {
    }

    /** When and where in the playback an event happened. */
    final class a_2 {
    }
}
