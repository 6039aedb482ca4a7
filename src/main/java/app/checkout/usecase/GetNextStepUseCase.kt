/*
 * Returns the cached step as a plain Flow; it changes only through SetNextStepUseCase or the
 * cache's clear.
 */
package app.checkout.usecase

import app.checkout.cache.CheckoutCache
import app.checkout.model.CheckoutStep
import kotlinx.coroutines.flow.Flow

/**
 * The step the checkout shows.
 */
class GetNextStepUseCase(private val cache: CheckoutCache) {
    operator fun invoke(): Flow<CheckoutStep> = cache.step
}
