package guard;

/**
 * Guards the event store's critical sections.
 */
public interface Guard {
    /**
     * Work run as one critical section; returns its result.
     */
    interface Section {
        /**
         * Its result is handed back as the section's result.
         */
        Object execute();
    }
}
