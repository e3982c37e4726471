// Stand-in for the transport runtime's EncodedPayload (minified t1.k_2): payload bytes with their encoding.
package t1;

public final class k_2 {
    public final q1.a_2 a;
    public final byte[] b;

    public k_2(q1.a_2 encoding, byte[] bytes) {
        this.a = encoding;
        this.b = bytes;
    }
}
