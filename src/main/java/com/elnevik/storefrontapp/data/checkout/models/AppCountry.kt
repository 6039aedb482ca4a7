package com.elnevik.storefrontapp.data.checkout.models

import com.elnevik.storefrontapp.data.product.models.OptionInterface

/**
 * A country the store delivers to, with its phone code.
 */
data class AppCountry(override val id: String, override val name: String, val phoneCode: String) : OptionInterface
