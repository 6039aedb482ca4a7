package app.checkout.cache

import app.checkout.model.CheckoutStep
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the checkout's use cases share while a checkout runs.
 */
class CheckoutCache {
    val step = MutableStateFlow(CheckoutStep.DELIVERY)
    val nextButtonDisabled = MutableStateFlow(false)

    /**
     * Empties the cache, so that the next checkout starts at DELIVERY.
     */
    fun clear() {
        step.value = CheckoutStep.DELIVERY
        nextButtonDisabled.value = false
    }
}
