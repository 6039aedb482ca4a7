package com.elnevik.storefrontapp.data.checkout

import backend.StoreBackend
import com.elnevik.storefrontapp.data.checkout.models.AppAddress
import com.elnevik.storefrontapp.data.product.models.CustomField

/**
 * The checkout's data, as the store's backend keeps it.
 */
class CheckoutDataSource(private val backend: StoreBackend) {
    // region Addresses
    fun getAddresses() = backend.addresses.values.toList()

    /**
     * Saving and deleting go straight to the backend, and nothing is cached here.
     */
    fun saveAddress(address: AppAddress) = backend.saveAddress(address)

    fun deleteAddress(id: String) = backend.deleteAddress(id)

    /**
     * toList copies, so later changes to the backend's countries do not show in the returned list.
     */
    fun getCountries() = backend.countries.toList()

    /**
     * A country with no cities listed gives an empty list, never null.
     */
    fun getCities(countryId: String) = backend.cities[countryId].orEmpty()
    // endregion

    // region Custom fields
    fun getCustomFields(): List<CustomField> = backend.fetchCustomFields()
    // endregion
}
