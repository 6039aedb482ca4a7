package persistence;

/**
 * The store of events (logs and reports) waiting for upload.
 */
public interface EventStore {
    /**
     * Produces a value from the store.
     */
    interface Producer {
        /**
         * Untyped; the caller casts the produced value.
         */
        Object execute();
    }

    /**
     * Maps one value (such as a cursor) to another.
     */
    interface Function {
        /**
         * Untyped in and out, for example a cursor in and a list out.
         */
        Object apply(Object input);
    }

    /**
     * One metadata entry of an event: a text value, or bytes when it isn't text.
     */
    record Metadata(String key, String value, byte[] bytes) {
    }
}
