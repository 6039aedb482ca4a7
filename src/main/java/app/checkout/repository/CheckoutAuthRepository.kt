package app.checkout.repository

import com.elnevik.storefrontapp.data.auth.AuthDataSource
import com.elnevik.storefrontapp.data.store.StoreDataSource
import com.elnevik.storefrontapp.data.store.models.EnumStoreMode

/**
 * Sign-in during checkout, over the auth and store data sources.
 */
class CheckoutAuthRepository(
    private val storeRepository: StoreRepository,
    private val authDataSource: AuthDataSource,
    private val storeDataSource: StoreDataSource
) {
    /**
     * Null when the data source holds no number.
     */
    val phoneNumber: String?
        get() = authDataSource.phoneNumber

    /** Sends a new code to the number the last one went to. */
    fun resendCode() = authDataSource.sendCode(authDataSource.phoneNumber)

    /** The store's mode once the backend accepts the code; null when it refuses it. */
    fun signIn(code: String): EnumStoreMode? =
        if (authDataSource.verifyCode(code)) storeRepository.storeMode else null
}
