package com.elnevik.storefrontapp.paymentSDKs

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.payment.paymentsdk.checkout.ui.PaymentSession
import com.payment.paymentsdk.checkout.ui.PaymentViewModel
import com.payment.paymentsdk.data.crypto.Encryptor
import com.payment.paymentsdk.repository.EncryptedRepository
import com.payment.paymentsdk.viewmodel.PaymentViewModelFactory

/**
 * The online payment: pays with the card details at the payment gateway.
 */
class OnlinePaymentActivity : AppCompatActivity() {
    private val viewModel: PaymentViewModel by lazy {
        ViewModelProvider(this, PaymentViewModelFactory(EncryptedRepository(Encryptor())))[PaymentViewModel::class.java]
    }

    fun getPaymentSession(): PaymentSession = viewModel.paymentSession
}
