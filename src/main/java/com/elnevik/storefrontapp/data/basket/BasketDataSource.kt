package com.elnevik.storefrontapp.data.basket

import backend.StoreBackend

/**
 * The basket, as the store's backend keeps it.
 */
class BasketDataSource(private val backend: StoreBackend)
