package com.elnevik.storefrontapp.data.store.models

/**
 * How the store looks.
 */
enum class EnumStoreTheme {
    /**
     * Each verification binding fixes one of these on its screen state: FASHION or STANDARD.
     */
    STANDARD,
    FASHION
}
