package app.checkout.usecase

import app.checkout.cache.CheckoutCache
import com.elnevik.storefrontapp.data.basket.BasketDataSource
import com.elnevik.storefrontapp.data.checkout.CheckoutDataSource
import com.elnevik.storefrontapp.data.store.StoreDataSource

/**
 * The checkout session over the basket, the store and the checkout cache.
 */
class CheckoutSessionUseCase(
    private val checkoutDataSource: CheckoutDataSource,
    private val basketDataSource: BasketDataSource,
    private val storeDataSource: StoreDataSource,
    private val cache: CheckoutCache
)
