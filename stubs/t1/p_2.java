// Stand-in for the transport library's TransportContext (minified t1.p_2): the backend, priority and extras an
// event is sent with; a() starts a builder.
package t1;

public abstract class p_2 {
    public static a_2 a() {
        return new i_2.b_2();
    }

    public abstract static class a_2 {
        /** Sets the backend name. */
        public abstract a_2 b(String backendName);

        /** Sets the priority. */
        public abstract a_2 c(d2.a_2 priority);

        /** Builds the context. */
        public abstract p_2 a();
    }
}
