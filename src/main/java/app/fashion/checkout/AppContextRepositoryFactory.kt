/*
 * Koin factory lambda that builds an AppSessionRepository from the AppContext resolved in the
 * current scope.
 */
package app.fashion.checkout

import app.checkout.repository.AppSessionRepository
import app.ui.AppContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AppContextRepositoryFactory: Scope.(ParametersHolder) -> Any = {
    AppSessionRepository(get<AppContext>())
}
