// Stand-in for the components library's Deferred (minified q4.a_2): only its handler type is used.
package q4;

public interface a_2 {
    /** Called with the provider once it is available. */
    interface a_3 {
        void b(b_2 provider);
    }
}
