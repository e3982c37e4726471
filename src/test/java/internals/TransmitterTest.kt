/*
 * Tests of Transmitter, which ties one call to a RealConnection, an optional Exchange and a
 * ConnectionFinder. cancel acts on the exchange's codec when an exchange is set, on the finder's
 * connecting connection when only a finder is set, and otherwise closes the attached connection's
 * raw socket. The other tests walk an exchange through messageDone and streamFailed. They check
 * that a normal failure returns the connection to the pool idle and open, while a call timeout
 * cancels the call and leads to eviction and closing.
 */
package internals

import http.HttpClient
import net.pelvovan.ConnectionFinder
import net.pelvovan.Exchange
import net.pelvovan.RealConnection
import net.pelvovan.Transmitter
import org.junit.Assert.*
import org.junit.Test
import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket

/** A call's hold on its connection, cancel, exchange completion, release and the call timeout. */
class TransmitterTest {

    @Test
    fun cancelStopsExchangeOrClosesConnectingThenAttachedSocket() {
        val transmitter = Transmitter(HttpClient(), null)
        val attached = RealConnection(Socket(), Socket())
        transmitter.attachConnection(attached)
        // A transmitter holds at most one connection; attaching a second time throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { transmitter.attachConnection(attached) }

        var codecCancels = 0
        transmitter.exchange = Exchange(attached, Exchange.Codec { codecCancels++ })
        transmitter.cancel()
        assertEquals(1, codecCancels)
        // Cancelling through the codec leaves the attached socket open.
        assertFalse(attached.rawSocket.isClosed)
        transmitter.exchange = null
        val connecting = RealConnection(Socket(), Socket())
        transmitter.routeFinder = ConnectionFinder().apply { connectingConnection = connecting }
        transmitter.cancel()
        assertTrue(connecting.rawSocket.isClosed)
        assertFalse(attached.rawSocket.isClosed)
        transmitter.routeFinder = null
        transmitter.cancel()
        assertTrue(attached.rawSocket.isClosed)
    }

    @Test
    fun messageDoneCountsExchangeAndStreamFailedReleasesToPool() {
        val transmitter = Transmitter(HttpClient(), null)
        val connection = RealConnection(Socket(), Socket())
        transmitter.pool.connections.add(connection)
        transmitter.attachConnection(connection)
        val exchange = Exchange(connection, Exchange.Codec { })
        transmitter.exchange = exchange
        val failure = IOException("reset")

        // An Exchange that is not the transmitter's current one is ignored, and the given failure
        // comes back unchanged.
        assertSame(failure, transmitter.messageDone(Exchange(connection, Exchange.Codec { }), true, true, failure))
        // With only the first flag set, the exchange stays current, so releasing the connection in
        // the next line is refused with IllegalStateException.
        assertNull(transmitter.messageDone(exchange, true, false, null))
        assertThrows(IllegalStateException::class.java) { transmitter.maybeReleaseConnection(null, true) }
        // Once the second flag arrives the exchange is complete: successCount goes to 1 and the
        // exchange is cleared, but the connection stays attached.
        assertNull(transmitter.messageDone(exchange, false, true, null))
        assertEquals(1, connection.successCount)
        assertNull(transmitter.exchange)
        assertSame(connection, transmitter.connection)

        // streamFailed returns the same cause and detaches the connection, which then carries an
        // idle timestamp and stays pooled and open for reuse.
        assertSame(failure, transmitter.streamFailed(failure))
        assertNull(transmitter.connection)
        assertTrue(connection.transmitters.isEmpty())
        assertTrue(connection.idleAtNanos != Long.MAX_VALUE)
        assertTrue(transmitter.pool.connections.contains(connection))
        assertFalse(connection.socket.isClosed)
    }

    @Test
    fun callTimeoutCancelsAndReleaseReportsTimeoutAndEvicts() {
        val client = HttpClient().apply { callTimeoutMillis = 50 }
        val transmitter = Transmitter(client, null)
        // noNewExchanges rules the connection out for further exchanges, so on release it is
        // evicted from the pool and closed instead of kept idle.
        val connection = RealConnection(Socket(), Socket()).apply { noNewExchanges = true }
        transmitter.pool.connections.add(connection)
        transmitter.attachConnection(connection)
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 seconds until the 50 ms call timeout has cancelled the
        // call and closed the raw socket.
        while (!connection.rawSocket.isClosed && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(transmitter.isCanceled)
        assertTrue(connection.rawSocket.isClosed)

        val cause = IOException("reset")
        val reported = transmitter.streamFailed(cause)
        // After a timeout the reported failure is an InterruptedIOException with message "timeout"
        // that wraps the original cause.
        assertTrue(reported is InterruptedIOException)
        assertEquals("timeout", reported!!.message)
        assertSame(cause, reported.cause)
        assertFalse(transmitter.pool.connections.contains(connection))
        assertTrue(connection.socket.isClosed)
    }
}
