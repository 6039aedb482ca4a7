package com.elnevik.storefrontapp.data.store

import backend.StoreBackend
import com.elnevik.storefrontapp.data.store.models.EnumStoreMode

/**
 * The store's settings, as the store's backend keeps it.
 */
class StoreDataSource(private val backend: StoreBackend) {
    /**
     * Read from the backend on each access and never cached here.
     */
    val storeMode: EnumStoreMode
        get() = backend.storeMode
}
