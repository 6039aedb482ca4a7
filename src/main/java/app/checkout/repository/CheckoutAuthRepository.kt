package app.checkout.repository

import com.elnevik.storefrontapp.data.auth.AuthDataSource
import com.elnevik.storefrontapp.data.store.StoreDataSource

/**
 * Sign-in during checkout, over the auth and store data sources.
 */
class CheckoutAuthRepository(
    private val storeRepository: StoreRepository,
    private val authDataSource: AuthDataSource,
    private val storeDataSource: StoreDataSource
)
