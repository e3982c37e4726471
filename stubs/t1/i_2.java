// Stand-in for the transport library's generated TransportContext value class (minified t1.i_2) and its builder.
package t1;

public final class i_2 extends p_2 {
    public final String a;
    public final byte[] b;
    public final d2.a_2 c;

    i_2(String backendName, byte[] extras, d2.a_2 priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    public static final class b_2 extends p_2.a_2 {
        private String backendName;
        private d2.a_2 priority;
        /** Extras; may stay null. */
        public byte[] b;

        @Override
        public p_2.a_2 b(String backendName) {
            this.backendName = backendName;
            return this;
        }

        @Override
        public p_2.a_2 c(d2.a_2 priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public p_2 a() {
            return new i_2(backendName, b, priority);
        }
    }
}
