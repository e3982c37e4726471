// Stand-in for the transport runtime's generated EventInternal value class (minified t1.h_2) and its builder.
package t1;

public final class h_2 extends l_2 {
    public final String a;
    public final long b;
    public final long c;
    public final k_2 d;
    public final Integer e;

    h_2(String transportName, long eventMillis, long uptimeMillis, k_2 payload, Integer code) {
        this.a = transportName;
        this.b = eventMillis;
        this.c = uptimeMillis;
        this.d = payload;
        this.e = code;
    }

    public static final class b_2 extends l_2.a_2 {
        private String transportName;
        private long eventMillis;
        private long uptimeMillis;
        private k_2 payload;
        /** Event code; stays null when the event has none. */
        public Integer b;

        @Override
        public l_2.a_2 e(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        @Override
        public l_2.a_2 f(String transportName) {
            this.transportName = transportName;
            return this;
        }

        @Override
        public l_2.a_2 g(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        @Override
        public l_2.a_2 d(k_2 payload) {
            this.payload = payload;
            return this;
        }

        /**
         * Builds with no check on required fields, leaving unset ones null or 0; the
         * AutoValue-generated builder throws IllegalStateException for missing properties.
         */
        @Override
        public l_2 b() {
            return new h_2(transportName, eventMillis, uptimeMillis, payload, b);
        }
    }
}
