/*
 * Encrypts and decrypts strings with AES-GCM under a 256-bit key made in the constructor and held
 * only by this instance, so only the same instance can decrypt what it encrypted. Each encrypted
 * array starts with its own random IV, and decrypt reads that IV back from the front before
 * deciphering the rest.
 */
package com.payment.paymentsdk.data.crypto;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts text with AES-GCM under a key of its own, made with it and kept only in memory.
 */
public final class Encryptor {
    /**
     * Every encrypted array begins with an IV of this many bytes, and decrypt splits the array at
     * the same length.
     */
    private static final int IV_LENGTH = 12;
    private final SecretKey key;

    public Encryptor() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            key = generator.generateKey();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns a fresh random IV followed by the ciphertext and its tag.
     */
    public byte[] encrypt(String text) {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        byte[] sealed = run(Cipher.ENCRYPT_MODE, iv, text.getBytes(StandardCharsets.UTF_8), 0);
        return ByteBuffer.allocate(IV_LENGTH + sealed.length).put(iv).put(sealed).array();
    }

    public String decrypt(byte[] data) {
        byte[] iv = new byte[IV_LENGTH];
        System.arraycopy(data, 0, iv, 0, IV_LENGTH);
        // With the 128-bit tag, a 2-byte text encrypts to 12 + 2 + 16 = 30 bytes, and decrypt
        // hands the cipher bytes 12 to 29.
        return new String(run(Cipher.DECRYPT_MODE, iv, data, IV_LENGTH), StandardCharsets.UTF_8);
    }

    private byte[] run(int mode, byte[] iv, byte[] input, int offset) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A changed byte or another instance's key makes doFinal throw, and that comes out as
            // an IllegalStateException.
            cipher.init(mode, key, new GCMParameterSpec(128, iv));
            return cipher.doFinal(input, offset, input.length - offset);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
