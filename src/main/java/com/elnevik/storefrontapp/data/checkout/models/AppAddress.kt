package com.elnevik.storefrontapp.data.checkout.models

/**
 * A delivery address; a new one has no id until the store keeps it.
 */
data class AppAddress(
    val id: String? = null,
    val firstName: String = "",
    val lastName: String = "",
    val addressLine1: String = "",
    val addressLine2: String = "",
    val country: AppCountry? = null,
    val city: AppCity? = null,
    val phone: String = "",
    val email: String = "",
    val zipCode: String = ""
)
