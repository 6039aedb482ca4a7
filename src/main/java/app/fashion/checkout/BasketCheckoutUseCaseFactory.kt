/*
 * Koin factory lambda that builds a BasketCheckoutUseCase, resolving the checkout, store and
 * basket data sources from the surrounding scope by type.
 */
package app.fashion.checkout

import com.elnevik.storefrontapp.data.basket.BasketDataSource
import com.elnevik.storefrontapp.data.checkout.CheckoutDataSource
import com.elnevik.storefrontapp.data.store.StoreDataSource
import app.checkout.usecase.BasketCheckoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are passed by name, so reordering the constructor parameters does not change which
 * data source goes where.
 */
val BasketCheckoutUseCaseFactory: Scope.(ParametersHolder) -> Any = {
    BasketCheckoutUseCase(
        checkoutDataSource = get<CheckoutDataSource>(),
        storeDataSource = get<StoreDataSource>(),
        basketDataSource = get<BasketDataSource>(),
    )
}
