package app.checkout.usecase

import app.checkout.cache.CheckoutCache

/**
 * Empties the checkout cache when a checkout ends.
 */
class ClearCacheUseCase(private val cache: CheckoutCache) {
    operator fun invoke() {
        // The step returns to DELIVERY and any saved custom values are dropped.
        cache.clear()
    }
}
