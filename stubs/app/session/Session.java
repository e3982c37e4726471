/*
 * Stand-in for the Open Measurement SDK's ad session as app.player.PlayerBridge uses it: whether the
 * session has been started or has finished, and the publisher whose target receives its events.
 */
package app.session;

public class Session {

    public boolean started;

    public boolean finished;

    public final StatePublisher statePublisher;

    public Session(Object target) {
        statePublisher = new StatePublisher(target);
    }

    /** Holds the object the session's events are published to. */
    public static final class StatePublisher {
        private final Object target;

        public StatePublisher(Object target) {
            this.target = target;
        }

        public Object getTarget() {
            return target;
        }
    }
}
