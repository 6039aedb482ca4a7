package com.elnevik.storefrontapp.data.store.models

/**
 * How the store checks out.
 */
enum class EnumStoreMode {
    /**
     * It shares its names with EnumStoreTheme but is a separate type, so it must be mapped
     * explicitly.
     */
    STANDARD,
    FASHION
}
