// Stand-in for the platform library's LibraryVersionComponent (minified w4.f_2): only its version extractor
// type is used.
package w4;

public final class f_2 {
    /** Reads a version text from a context. */
    public interface a_2 {
        String d(Object context);
    }
}
