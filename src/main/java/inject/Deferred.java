package inject;

/**
 * A dependency that may become available later.
 */
public interface Deferred {
    /**
     * Called with the dependency's provider once it is available.
     */
    interface DeferredHandler {
        /**
         * Gets the provider, not the dependency; call get() for the value.
         */
        void handle(Provider provider);
    }
}
