package app.checkout.cache

import app.checkout.model.CheckoutStep
import com.elnevik.storefrontapp.data.basket.models.CustomFieldsRequest
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the checkout's use cases share while a checkout runs.
 */
class CheckoutCache {
    /**
     * A checkout starts at DELIVERY.
     */
    val step = MutableStateFlow(CheckoutStep.DELIVERY)
    val nextButtonDisabled = MutableStateFlow(false)

    /**
     * The custom fields' values of the last valid submit, or null before one.
     */
    val customFieldValues = MutableStateFlow<List<CustomFieldsRequest>?>(null)

    /**
     * Empties the cache, so that the next checkout starts at DELIVERY with no saved values.
     */
    fun clear() {
        // StateFlow does not emit a value equal to the current one, so collectors see a change
        // only if the value differed.
        step.value = CheckoutStep.DELIVERY
        nextButtonDisabled.value = false
        customFieldValues.value = null
    }
}
