package unnamed;

import java.util.Vector;

/**
 * Requests between players that wait for an answer, by the id of the actor that asked.
 */
final class PendingRequests {
    private final Vector pending = new Vector();

    /** Drops the request that the actor asked. */
    final void cancel(int actorId) {
        // Boxed so removeElement matches by equals; only the first such entry goes.
        this.pending.removeElement(new Integer(actorId));
    }

    /** Drops every waiting request. */
    static void reset(PendingRequests requests) {
        requests.pending.removeAllElements();
    }
}
