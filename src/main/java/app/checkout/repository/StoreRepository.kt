package app.checkout.repository

import com.elnevik.storefrontapp.data.store.StoreDataSource

/**
 * The store's settings, over the store data source.
 */
class StoreRepository(private val storeDataSource: StoreDataSource)
