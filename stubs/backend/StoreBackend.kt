/*
 * Stand-in for the store's backend server, sign-in included: one plain in-process store that the
 * data sources call. It keeps what it is given and answers from that.
 */
package backend

import com.elnevik.storefrontapp.data.store.models.EnumStoreMode
import com.elnevik.storefrontapp.data.store.models.EnumStoreTheme
import kotlin.random.Random

class StoreBackend {
    // region Store
    var storeMode = EnumStoreMode.FASHION
    var storeTheme = EnumStoreTheme.FASHION
    // endregion

    // region Sign-in
    /** The number the codes go to. */
    var phoneNumber: String? = null
        private set

    /** The last code sent, as the person signing in reads it in the message. */
    var sentCode: String? = null
        private set

    /** Sends a new code of 4 random digits to the number; an earlier code no longer holds. */
    fun sendCode(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
        sentCode = "%04d".format(Random.nextInt(10000))
    }

    fun verifyCode(code: String): Boolean = code == sentCode
    // endregion

    // region Custom fields
    // endregion

    // region Addresses
    // endregion
}
