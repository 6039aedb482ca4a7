package crashlytics;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands for the native component, which is loaded later. MultiCallbackHandler(proxy).handle
 * sets it once its provider is available; until then it is null.
 */
public final class NativeComponentProxy {
    /**
     * Atomic, so a value set later is seen by other threads without locking.
     */
    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
