package app.checkout.usecase

import app.checkout.cache.CheckoutCache
import kotlinx.coroutines.flow.Flow

/**
 * Whether the checkout's next button is disabled.
 */
class IsNextBtnDisabledUseCase(private val cache: CheckoutCache) {
    /**
     * The flag is exposed read-only; a new collector first gets the current value.
     */
    operator fun invoke(): Flow<Boolean> = cache.nextButtonDisabled
}
