// Stand-in for the bundled player's ListenerSet (minified com.applovin.exoplayer2.l.p_2): only its event type
// (a_2, delivered to one listener) is used.
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
