/*
 * Stand-in for the store's backend server, sign-in included: one plain in-process store that the
 * data sources call. It keeps what it is given and answers from that.
 */
package backend

import com.elnevik.storefrontapp.data.checkout.models.AppAddress
import com.elnevik.storefrontapp.data.checkout.models.AppCity
import com.elnevik.storefrontapp.data.checkout.models.AppCountry
import com.elnevik.storefrontapp.data.product.models.CustomField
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
    /**
     * The custom fields the checkout asks for, as the store set them up.
     */
    var customFields: List<CustomField> = emptyList()

    /**
     * Answers fresh copies, as each answer of a server is parsed anew.
     */
    fun fetchCustomFields(): List<CustomField> =
        customFields.map { field -> field.copy(options = field.options?.map { it.copy() }) }
    // endregion

    // region Addresses
    /** The customer's addresses by id, the countries delivered to, and their cities by country id. */
    val addresses = linkedMapOf<String, AppAddress>()
    val countries = mutableListOf<AppCountry>()
    val cities = mutableMapOf<String, List<AppCity>>()

    private var lastAddressId = 0

    /** Keeps the address under its id, or under a new one, and answers what it kept. */
    fun saveAddress(address: AppAddress) =
        address.copy(id = address.id ?: "${++lastAddressId}").also { addresses[it.id!!] = it }

    fun deleteAddress(id: String): Boolean = addresses.remove(id) != null
    // endregion
}
