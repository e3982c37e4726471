// Stand-in for the crash-report model's generated FilesPayload.File value class (minified c4.f_2): a named
// file and its bytes.
package c4;

public final class f_2 {
    public final String a;
    public final byte[] b;

    /** The third argument is the generated constructor's unused marker. */
    public f_2(String filename, byte[] contents, Object marker) {
        this.a = filename;
        this.b = contents;
    }
}
