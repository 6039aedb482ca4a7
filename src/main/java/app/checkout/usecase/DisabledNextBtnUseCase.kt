package app.checkout.usecase

import app.checkout.cache.CheckoutCache

/**
 * Disables or enables the checkout's next button.
 */
class DisabledNextBtnUseCase(private val cache: CheckoutCache) {
    operator fun invoke(disabled: Boolean) {
        // Setting the same value twice emits once.
        cache.nextButtonDisabled.value = disabled
    }
}
