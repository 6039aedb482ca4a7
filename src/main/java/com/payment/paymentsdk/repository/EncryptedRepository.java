package com.payment.paymentsdk.repository;

import com.payment.paymentsdk.data.crypto.Encryptor;
import com.payment.paymentsdk.data.local.EncryptedStorage;

import org.jetbrains.annotations.NotNull;

/**
 * Repository for payment data, backed by {@link EncryptedStorage}.
 */
public final class EncryptedRepository extends EncryptedStorage {
    /**
     * The encryptor is handed straight to EncryptedStorage, so all reads and writes through this
     * repository go through it.
     */
    public EncryptedRepository(@NotNull Encryptor encryptor) {
        super(encryptor);
    }
}
