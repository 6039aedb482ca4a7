package com.elnevik.storefrontapp.data.checkout

import backend.StoreBackend

/**
 * The checkout's data, as the store's backend keeps it.
 */
class CheckoutDataSource(private val backend: StoreBackend)
