package persistence;

/**
 * A scheduled job on the event store, run in a critical section (MultiCallbackHandler action 5).
 */
public interface StoreJob {
    /**
     * Its result is returned from the critical section.
     */
    Object run();
}
