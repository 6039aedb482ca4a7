package com.elnevik.storefrontapp.paymentSDKs

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.garvatro.android_sdk.View.CardDetailsView
import com.garvatro.android_sdk.View.MultiCallbackHandler
import com.payment.paymentsdk.checkout.ui.PaymentSession
import com.payment.paymentsdk.checkout.ui.PaymentViewModel
import com.payment.paymentsdk.data.crypto.Encryptor
import com.payment.paymentsdk.repository.EncryptedRepository
import com.payment.paymentsdk.viewmodel.PaymentViewModelFactory
import gateway.PaymentGatewayActivity
import java.util.function.Consumer

/**
 * The online payment: the card form, whose pay hands the payment to the payment gateway. It
 * finishes with 12 once the gateway has taken the payment, and with 13 when the gateway refuses it.
 */
class OnlinePaymentActivity : AppCompatActivity() {
    /**
     * A new Encryptor is built each time, but it is used only when the ViewModel is first made. A
     * kept session therefore keeps its first key across restarts.
     */
    private val viewModel: PaymentViewModel by lazy {
        ViewModelProvider(this, PaymentViewModelFactory(EncryptedRepository(Encryptor())))[PaymentViewModel::class.java]
    }

    // MultiCallbackHandler implements the raw ActivityResultCallback; its action 14 reads an ActivityResult.
    @Suppress("UNCHECKED_CAST")
    private val gateway = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiCallbackHandler(this) as ActivityResultCallback<ActivityResult>
    )

    /**
     * This is always the ViewModel's session, the same one the card form pays with.
     */
    fun getPaymentSession(): PaymentSession = viewModel.paymentSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every create, so the session never holds a launcher from an earlier, destroyed
        // instance.
        getPaymentSession().gateway = Consumer { request ->
            gateway.launch(Intent(this, PaymentGatewayActivity::class.java).putExtras(request))
        }
        // The card form gets the session whose gateway was just set, so pay reaches this
        // activity's launcher.
        setContentView(FrameLayout(this).apply { addView(CardDetailsView(context, getPaymentSession())) })
    }

    /**
     * Back from the gateway's page (whose result comes first): a paid session ends the payment
     * with 12, the code the payment screens read as success.
     */
    override fun onResume() {
        super.onResume()
        // The session asks the gateway activity by its own payment id, which stays the same across
        // restarts.
        if (getPaymentSession().isPaid) {
            setResult(12)
            finish()
        }
    }
}
