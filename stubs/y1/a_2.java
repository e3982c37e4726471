// Stand-in for the transport runtime's DefaultScheduler (minified y1.a_2): holds the event store an event is
// persisted to (d) and the work scheduler that then schedules its upload (a).
package y1;

public final class a_2 {
    public final EventStore d;
    public final WorkScheduler a;

    public a_2(EventStore eventStore, WorkScheduler workScheduler) {
        this.d = eventStore;
        this.a = workScheduler;
    }

    public interface EventStore {
        /** Persists the event for the context. */
        void m(t1.p_2 transportContext, t1.l_2 event);
    }

    public interface WorkScheduler {
        /** Schedules an upload for the context; attempt counts from 1. */
        void b(t1.p_2 transportContext, int attempt);
    }
}
