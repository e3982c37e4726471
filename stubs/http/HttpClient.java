/*
 * Stand-in for OkHttp's OkHttpClient as net.pelvovan.Transmitter reads it: plain fields for the
 * connection pool (whose delegate holds the connections), the event listener factory and the whole
 * call timeout (0 = none).
 */
package http;

import net.pelvovan.ConnectionPool;
import okhttp3.EventListener;

public class HttpClient {

    public final Pool connectionPool = new Pool();

    public EventListener.Factory eventListenerFactory = call -> EventListener.NONE;

    public int callTimeoutMillis;

    /** The client's side of the pool; delegate is the pool that keeps the connections. */
    public static final class Pool {
        public final ConnectionPool delegate = new ConnectionPool(5);
    }
}
