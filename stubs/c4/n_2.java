// Stand-in for the crash-report model's generated BinaryImage value class (minified c4.n_2): one loaded
// library image of a crashed process.
package c4;

public final class n_2 {
    public final long a;
    public final long b;
    public final String c;
    /** Build id; may be null. */
    public final String d;

    /** The last argument is the generated constructor's unused marker. */
    public n_2(long baseAddress, long size, String name, String uuid, Object marker) {
        this.a = baseAddress;
        this.b = size;
        this.c = name;
        this.d = uuid;
    }
}
