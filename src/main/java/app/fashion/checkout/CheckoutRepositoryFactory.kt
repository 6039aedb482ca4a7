/*
 * Koin factory lambda that wraps the scope's CheckoutDataSource in a new CheckoutRepository each
 * time it is invoked.
 */
package app.fashion.checkout

import com.elnevik.storefrontapp.data.checkout.CheckoutDataSource
import app.checkout.repository.CheckoutRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CheckoutRepositoryFactory: Scope.(ParametersHolder) -> Any = {
    CheckoutRepository(get<CheckoutDataSource>())
}
