package com.elnevik.storefrontapp.data.auth

import backend.StoreBackend

/**
 * Sign-in, as the store's backend keeps it.
 */
class AuthDataSource(private val backend: StoreBackend)
