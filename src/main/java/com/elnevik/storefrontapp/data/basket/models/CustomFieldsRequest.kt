package com.elnevik.storefrontapp.data.basket.models

/**
 * The values given for one custom field: the text or date, or the ids of the selected options.
 */
data class CustomFieldsRequest(val value: List<String>, val id: String)
