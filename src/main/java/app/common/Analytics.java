/*
 * Checks the player code makes before it reports on an ad session.
 */
package app.common;

import app.session.Session;

public final class Analytics {

    /** Refuses a session that has not been started or that has finished. */
    public static void verifySession(Session session) {
        if (!session.started) {
            throw new IllegalStateException("AdSession is not started");
        }
        if (session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }
}
