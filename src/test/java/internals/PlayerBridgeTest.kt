/*
 * Checks that PlayerBridge.notifyStateChange forwards an event through the Session's EventBridge
 * receiver only while the session is started and not yet finished, and throws
 * IllegalStateException with a fixed message in either other case. It also checks that
 * validateVolume accepts both ends of the closed range 0 to 1 and rejects values just outside it.
 */
package internals

import app.bridge.EventBridge
import app.player.PlayerBridge
import app.player.PlayerState
import app.session.Session
import org.junit.Assert.*
import org.junit.Test

/** State changes are published only for a live session; volumes lie in 0..1. */
class PlayerBridgeTest {

    @Test
    fun publishesStateForStartedSessionOnlyAndChecksVolume() {
        val events = mutableListOf<String>()
        val session = Session(EventBridge.Receiver { event, payload -> events += "$event $payload" })
        val bridge = PlayerBridge(session)

        val notStarted = assertThrows(IllegalStateException::class.java) { bridge.notifyStateChange(PlayerState.NORMAL) }
        assertEquals("AdSession is not started", notStarted.message)
        session.started = true
        bridge.notifyStateChange(PlayerState.FULLSCREEN)
        // The receiver gets the event name and a JSON payload holding the state's name in lower
        // case.
        assertEquals(listOf("playerStateChange {\"state\":\"fullscreen\"}"), events)
        session.finished = true
        val finished = assertThrows(IllegalStateException::class.java) { bridge.notifyStateChange(PlayerState.NORMAL) }
        assertEquals("AdSession is finished", finished.message)
        // The rejected call after finishing delivered nothing, so only the fullscreen event is
        // recorded.
        assertEquals(1, events.size)

        bridge.validateVolume(0f)
        bridge.validateVolume(1f)
        // Values 0.01 beyond each bound throw IllegalArgumentException.
        for (bad in listOf(-0.01f, 1.01f)) {
            assertThrows(IllegalArgumentException::class.java) { bridge.validateVolume(bad) }
        }
    }
}
