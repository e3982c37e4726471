// Stand-in for the bundled player's AnalyticsCollector (minified com.applovin.exoplayer2.a.a_2): l and L hand
// an event to one listener.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.v_2;

public final class a_2 {
    public static void l(b_2.a_2 eventTime, v_2 format, h_2 decoderReuseEvaluation, b_2 listener) {
        listener.a(eventTime, format, decoderReuseEvaluation);
    }

    public static void L(b_2.a_2 eventTime, j_2 loadEventInfo, m_2 mediaLoadData, b_2 listener) {
        listener.b(eventTime, loadEventInfo, mediaLoadData);
    }
}
