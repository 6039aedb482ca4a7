package com.elnevik.storefrontapp.data.product.models

/**
 * A field the store asks the buyer to fill at checkout: free text, a date, or a choice among its
 * options, with optional limits on how many options may be selected.
 */
data class CustomField(
    val id: String?,
    val name: String?,
    val enumFieldsType: EnumCustomFields?,
    val options: List<Option>? = null,
    val required: Boolean? = false,
    val enabled: Boolean? = true,
    val minSelectionNum: Int? = null,
    val maxSelectionNum: Int? = null,
    var userValue: String? = null,
    var minAndMaxHint: String? = null
)
