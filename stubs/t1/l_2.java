// Stand-in for the transport runtime's EventInternal (minified t1.l_2): one event with its transport name,
// times and payload; a() starts a builder.
package t1;

public abstract class l_2 {
    public static a_2 a() {
        return new h_2.b_2();
    }

    public abstract static class a_2 {
        /** Sets the event time in ms. */
        public abstract a_2 e(long eventMillis);

        /** Sets the transport name. */
        public abstract a_2 f(String transportName);

        /** Sets the uptime in ms. */
        public abstract a_2 g(long uptimeMillis);

        /** Sets the encoded payload. */
        public abstract a_2 d(k_2 payload);

        /** Builds the event. */
        public abstract l_2 b();
    }
}
