/*
 * Koin factory lambda that assembles a CheckoutAuthRepository from the StoreRepository,
 * AuthDataSource and StoreDataSource in the current scope, so all three must be resolvable when it
 * runs.
 */
package app.fashion.checkout

import com.elnevik.storefrontapp.data.auth.AuthDataSource
import com.elnevik.storefrontapp.data.store.StoreDataSource
import app.checkout.repository.CheckoutAuthRepository
import app.checkout.repository.StoreRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val StoreAuthFactory: Scope.(ParametersHolder) -> Any = {
    CheckoutAuthRepository(
        storeRepository = get<StoreRepository>(),
        authDataSource = get<AuthDataSource>(),
        storeDataSource = get<StoreDataSource>()
    )
}
