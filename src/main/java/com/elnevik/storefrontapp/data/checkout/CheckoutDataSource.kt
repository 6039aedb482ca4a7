package com.elnevik.storefrontapp.data.checkout

import backend.StoreBackend
import com.elnevik.storefrontapp.data.product.models.CustomField

/**
 * The checkout's data, as the store's backend keeps it.
 */
class CheckoutDataSource(private val backend: StoreBackend) {
    fun getCustomFields(): List<CustomField> = backend.fetchCustomFields()
}
