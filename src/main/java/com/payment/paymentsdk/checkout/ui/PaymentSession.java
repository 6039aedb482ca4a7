package com.payment.paymentsdk.checkout.ui;

import android.os.Bundle;

import com.payment.paymentsdk.data.local.EncryptedStorage;

import gateway.PaymentGatewayActivity;

import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * One online payment: its id at the gateway, and the card and billing details it is paid with,
 * kept encrypted for every start of the payment.
 */
public final class PaymentSession {
    /**
     * Fixed for the session, so every start of one payment uses the same id, and isPaid checks
     * that id.
     */
    public final String paymentId = UUID.randomUUID().toString();
    private final EncryptedStorage storage;
    /**
     * Hands a payment request to the gateway; set by the screen that pays, while it lives.
     */
    public Consumer<Bundle> gateway;
    /**
     * How often the payment was started.
     */
    public int attempts;

    public PaymentSession(EncryptedStorage storage) {
        this.storage = storage;
    }

    /**
     * Keeps the details (form fields by name); a detail given again replaces the kept one.
     */
    public void putDetails(Map<String, String> details) {
        for (Map.Entry<String, String> entry : details.entrySet()) {
            // Each value is encrypted on put, so only ciphertext is held.
            storage.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Starts the payment at the gateway: a request with its id and the kept details.
     */
    public void start() {
        Bundle request = new Bundle();
        request.putString("paymentId", paymentId);
        // Details are decrypted only to build the request, in the order they were first kept.
        for (Map.Entry<String, String> entry : storage.readAll().entrySet()) {
            request.putString(entry.getKey(), entry.getValue());
        }
        // The attempt is counted before the hand-off, so it counts even if the gateway call
        // throws.
        attempts++;
        // gateway must have been set by the paying screen before start.
        gateway.accept(request);
    }

    /**
     * Whether the gateway has taken the payment.
     */
    public boolean isPaid() {
        return PaymentGatewayActivity.isPaid(paymentId);
    }
}
