package com.elnevik.storefrontapp.data.checkout.models

import com.elnevik.storefrontapp.data.product.models.OptionInterface

/**
 * A city of a country the store delivers to.
 */
data class AppCity(override val id: String, override val name: String) : OptionInterface
