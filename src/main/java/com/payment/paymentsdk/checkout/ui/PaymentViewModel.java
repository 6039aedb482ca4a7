package com.payment.paymentsdk.checkout.ui;

import androidx.lifecycle.ViewModel;

import com.payment.paymentsdk.repository.EncryptedRepository;

/**
 * Holds the online payment's session while the payment screen lives, across its restarts.
 */
public final class PaymentViewModel extends ViewModel {
    private final PaymentSession paymentSession;

    public PaymentViewModel(EncryptedRepository repository) {
        // One session per ViewModel, so a recreated screen keeps the same payment id and details.
        paymentSession = new PaymentSession(repository);
    }

    public PaymentSession getPaymentSession() {
        return paymentSession;
    }
}
