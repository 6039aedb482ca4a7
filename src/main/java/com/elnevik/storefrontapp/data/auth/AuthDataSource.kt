/*
 * Forwards sign-in to the store backend: reading the phone number it holds, sending a code to a
 * number, and checking a code.
 */
package com.elnevik.storefrontapp.data.auth

import backend.StoreBackend

/**
 * Sign-in, as the store's backend keeps it.
 */
class AuthDataSource(private val backend: StoreBackend) {
    val phoneNumber: String?
        get() = backend.phoneNumber

    fun sendCode(phoneNumber: String?) = backend.sendCode(phoneNumber)

    fun verifyCode(code: String): Boolean = backend.verifyCode(code)
}
