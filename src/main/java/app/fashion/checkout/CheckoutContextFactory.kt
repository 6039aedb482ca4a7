/*
 * Koin factory lambda producing a CheckoutContextUseCase from the AppContext plus the checkout and
 * store data sources, each looked up in the calling scope.
 */
package app.fashion.checkout

import com.elnevik.storefrontapp.data.checkout.CheckoutDataSource
import com.elnevik.storefrontapp.data.store.StoreDataSource
import app.checkout.usecase.CheckoutContextUseCase
import app.ui.AppContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get call fails when the lambda runs if its type has no definition in the scope.
 */
val CheckoutContextFactory: Scope.(ParametersHolder) -> Any = {
    CheckoutContextUseCase(
        appContextWrapper = get<AppContext>(),
        checkoutDataSource = get<CheckoutDataSource>(),
        storeDataSource = get<StoreDataSource>()
    )
}
