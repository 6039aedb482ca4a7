package com.elnevik.storefrontapp.data.product.models

/**
 * One option of a custom field; selected as the buyer picks it.
 */
data class Option(
    val id: String?,
    val name: String?,
    val enabled: Boolean? = true,
    var selected: Boolean = false
)
