/*
 * Stand-in for the event SDK's once-only init flag (private SDK, not served): set by the first
 * EventHelper.init of the process.
 */
package eventguard;

import java.util.concurrent.atomic.AtomicBoolean;

public final class EventInitGuard {
    public static final AtomicBoolean started = new AtomicBoolean(false);
}
