package persistence;

/**
 * Work on the event store, run in a critical section (MultiCallbackHandler action 3).
 */
public interface StoreAction {
    /**
     * Its result is returned from the critical section.
     */
    Object run();
}
