package options

import com.elnevik.storefrontapp.data.product.models.CustomField
import com.elnevik.storefrontapp.data.product.models.Option

/**
 * Callbacks of option pickers.
 */
interface OptionCallbacks {
    /**
     * An option of a field was picked.
     */
    interface OptionSelectedCallback {
        /**
         * Both may be null; implementations must accept that.
         */
        fun onOptionSelected(field: CustomField?, option: Option?)
    }
}
