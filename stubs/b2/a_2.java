// Stand-in for the transport runtime's synchronization exception (minified b2.a_2): thrown when the database
// cannot be opened or locked in time.
package b2;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
