/*
 * Koin factory lambda that builds a new StoreRepository around the StoreDataSource resolved from
 * the current scope, once per invocation.
 */
package app.fashion.checkout

import com.elnevik.storefrontapp.data.store.StoreDataSource
import app.checkout.repository.StoreRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val StoreRepositoryFactory: Scope.(ParametersHolder) -> Any = {
    StoreRepository(
        storeDataSource = get<StoreDataSource>()
    )
}
