// Stand-in for the transport runtime's synchronization guard (minified b2.b_2): only its critical-section
// callback type is used.
package b2;

public interface b_2 {
    /** Work run while the guard is held. */
    interface a_2 {
        Object execute();
    }
}
