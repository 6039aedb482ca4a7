package com.payment.paymentsdk.data.local;

import com.payment.paymentsdk.data.crypto.Encryptor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps text values by key, in memory and encrypted: only the encrypted bytes are stored.
 */
public class EncryptedStorage {
    private final Encryptor encryptor;
    /**
     * Insertion order is kept, and putting a key again leaves it in its first position.
     */
    private final Map<String, byte[]> values = new LinkedHashMap<>();

    public EncryptedStorage(Encryptor encryptor) {
        this.encryptor = encryptor;
    }

    public void put(String key, String value) {
        // Each put uses a fresh IV, so equal values give different bytes.
        values.put(key, encryptor.encrypt(value));
    }

    /**
     * Every stored value, decrypted, in the order first stored.
     */
    public Map<String, String> readAll() {
        Map<String, String> all = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> entry : values.entrySet()) {
            all.put(entry.getKey(), encryptor.decrypt(entry.getValue()));
        }
        return all;
    }
}
