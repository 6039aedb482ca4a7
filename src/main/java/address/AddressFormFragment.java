package address;

import java.util.HashMap;
import java.util.Map;

/**
 * The address form's stored values; MultiCallbackHandler(form).execute() resets its store.
 */
public final class AddressFormFragment {
    /**
     * The store is final, so references to it stay valid across resets.
     */
    public final Store store = new Store();

    /**
     * Entered values by field.
     */
    public static final class Store {
        public final Map<String, String> values = new HashMap<>();

        /**
         * Empties the map in place rather than replacing it.
         */
        public void reset() {
            values.clear();
        }
    }
}
