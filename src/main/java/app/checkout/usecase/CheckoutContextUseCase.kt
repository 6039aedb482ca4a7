package app.checkout.usecase

import app.ui.AppContext
import com.elnevik.storefrontapp.data.checkout.CheckoutDataSource
import com.elnevik.storefrontapp.data.store.StoreDataSource

/**
 * The checkout's context: the app context with the checkout and the store.
 */
class CheckoutContextUseCase(
    private val appContextWrapper: AppContext,
    private val checkoutDataSource: CheckoutDataSource,
    private val storeDataSource: StoreDataSource
)
