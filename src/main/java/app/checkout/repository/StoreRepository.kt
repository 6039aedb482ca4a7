package app.checkout.repository

import com.elnevik.storefrontapp.data.store.StoreDataSource
import com.elnevik.storefrontapp.data.store.models.EnumStoreMode

/**
 * The store's settings, over the store data source.
 */
class StoreRepository(private val storeDataSource: StoreDataSource) {
    /**
     * Read from the data source on every access, never cached.
     */
    val storeMode: EnumStoreMode
        get() = storeDataSource.storeMode
}
