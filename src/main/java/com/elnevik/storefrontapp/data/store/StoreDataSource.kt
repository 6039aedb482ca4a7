package com.elnevik.storefrontapp.data.store

import backend.StoreBackend

/**
 * The store's settings, as the store's backend keeps it.
 */
class StoreDataSource(private val backend: StoreBackend)
