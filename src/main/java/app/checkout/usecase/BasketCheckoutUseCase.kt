package app.checkout.usecase

import com.elnevik.storefrontapp.data.basket.BasketDataSource
import com.elnevik.storefrontapp.data.checkout.CheckoutDataSource
import com.elnevik.storefrontapp.data.store.StoreDataSource

/**
 * Checks out the basket in the store.
 */
class BasketCheckoutUseCase(
    private val checkoutDataSource: CheckoutDataSource,
    private val storeDataSource: StoreDataSource,
    private val basketDataSource: BasketDataSource
)
