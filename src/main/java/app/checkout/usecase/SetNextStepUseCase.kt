package app.checkout.usecase

import app.checkout.cache.CheckoutCache
import app.checkout.model.CheckoutStep

/**
 * Moves the checkout to a step.
 */
class SetNextStepUseCase(private val cache: CheckoutCache) {
    operator fun invoke(step: CheckoutStep) {
        // Setting the step the checkout is already on emits nothing.
        cache.step.value = step
    }
}
