/*
 * Builds PaymentViewModel instances for the ViewModelProvider, giving each the single
 * EncryptedRepository held by this factory; any other requested class is rejected.
 */
package com.payment.paymentsdk.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.payment.paymentsdk.repository.EncryptedRepository;
import com.payment.paymentsdk.checkout.ui.PaymentViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Factory that creates {@link PaymentViewModel} instances with the given
 * {@link EncryptedRepository} injected.
 */
public final class PaymentViewModelFactory implements ViewModelProvider.Factory {
    private final EncryptedRepository repo;

    public PaymentViewModelFactory(@NotNull EncryptedRepository repo) {
        this.repo = repo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // Passes for PaymentViewModel or any supertype of it, such as ViewModel itself.
        if (!modelClass.isAssignableFrom(PaymentViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // The unchecked cast holds because the check above guarantees T is PaymentViewModel or a
        // supertype.
        return (T) new PaymentViewModel(repo);
    }
}
