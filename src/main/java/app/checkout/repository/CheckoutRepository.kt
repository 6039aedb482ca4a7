package app.checkout.repository

import com.elnevik.storefrontapp.data.checkout.CheckoutDataSource
import com.elnevik.storefrontapp.data.checkout.models.AppAddress
import com.elnevik.storefrontapp.data.product.models.CustomField

/**
 * The checkout's data, over the checkout data source.
 */
class CheckoutRepository(private val checkoutDataSource: CheckoutDataSource) {
    // region Addresses
    // The customer's first address, if any
    fun getDeliveryAddress(): AppAddress? = checkoutDataSource.getAddresses().firstOrNull()

    /**
     * Returns the address as stored, which the form then keeps, id included.
     */
    fun saveAddress(address: AppAddress) = checkoutDataSource.saveAddress(address)

    /**
     * The boolean result tells whether the address was removed.
     */
    fun deleteAddress(id: String) = checkoutDataSource.deleteAddress(id)

    fun getCountries() = checkoutDataSource.getCountries()

    fun getCities(countryId: String) = checkoutDataSource.getCities(countryId)
    // endregion

    // region Custom fields
    /**
     * The custom fields the checkout asks the buyer to fill.
     */
    fun getCustomFields(): List<CustomField> = checkoutDataSource.getCustomFields()
    // endregion
}
