package com.elnevik.storefrontapp.data.product.models

/**
 * Something a person picks from a list of options: shown by its name, known by its id.
 */
interface OptionInterface {
    /**
     * Nullable, so implementers with non-null ids, like AppCity, still fit.
     */
    val id: String?
    val name: String?
}
