// Stand-in for the transport runtime's persisted event (minified a2.b_2): a stored event with its row id and
// the transport context it belongs to.
package a2;

public final class b_2 {
    public final long a;
    public final t1.p_2 b;
    public final t1.l_2 c;

    public b_2(long id, t1.p_2 transportContext, t1.l_2 event) {
        this.a = id;
        this.b = transportContext;
        this.c = event;
    }
}
