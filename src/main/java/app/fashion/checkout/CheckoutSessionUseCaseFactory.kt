/*
 * Koin factory lambda that builds a CheckoutSessionUseCase from three data sources and the
 * CheckoutCache, all resolved from the current scope.
 */
package app.fashion.checkout

import com.elnevik.storefrontapp.data.basket.BasketDataSource
import com.elnevik.storefrontapp.data.checkout.CheckoutDataSource
import com.elnevik.storefrontapp.data.store.StoreDataSource
import app.checkout.cache.CheckoutCache
import app.checkout.usecase.CheckoutSessionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are positional here, so their order must match the constructor: checkout, basket,
 * store, then cache.
 */
val CheckoutSessionUseCaseFactory: Scope.(ParametersHolder) -> Any =
    { CheckoutSessionUseCase(get<CheckoutDataSource>(), get<BasketDataSource>(), get<StoreDataSource>(), get<CheckoutCache>()) }
