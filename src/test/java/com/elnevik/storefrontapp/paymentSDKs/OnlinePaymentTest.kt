/*
 * Runs the online payment flow end to end under Robolectric. The app screen starts the payment
 * activity for a result, and that activity starts the gateway activity for a result. Each result
 * is handed back by hand through Robolectric's shadows, in the order Android would deliver it. The
 * gateway's answer is switched by a static paid flag, so the tests cover both a refused and an
 * accepted payment. Assertions cover the extras sent to the gateway, the result codes, the
 * snackbar message and where navigation ends.
 */
package com.elnevik.storefrontapp.paymentSDKs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.fashion.checkout.FashionCheckoutViewModel
import com.elnevik.storefrontapp.ui.AppActivity
import com.makane.nabakrash.R
import com.payment.paymentsdk.data.crypto.Encryptor
import com.payment.paymentsdk.repository.EncryptedRepository
import com.payment.paymentsdk.viewmodel.PaymentViewModelFactory
import gateway.PaymentGatewayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnlinePaymentTest {
    private val app = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    private val nav = NavHostFragment.findNavController(app.getNavHostFragment())
    /**
     * Set by payOnline only when the gateway is started; sent() reads it, so it must be called
     * after a run that reached the gateway.
     */
    private lateinit var request: Intent

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun click(on: Activity, id: Int) = on.findViewById<View>(id).performClick().also { idle() }
    private fun type(on: Activity, vararg fields: Pair<Int, String>) = fields.forEach { on.findViewById<EditText>(it.first).setText(it.second) }
    /**
     * A full press and release of the back key, as the activity receives it from the system.
     */
    private fun backKey(on: Activity) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { on.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
    private fun snackbar() = app.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    /**
     * The gateway request's extras as key=value pairs sorted by key, with paymentId left out.
     */
    private fun sent() = request.extras!!.run { keySet().filter { it != "paymentId" }.sorted().joinToString { "$it=${getString(it)}" } }

    /**
     * Pays on the screen's pay button: the online payment opens, the form is filled, its pay goes to the
     * gateway, whose answer comes back as Android brings it. The payment's result goes back to the screen.
     */
    private fun payOnline(fill: (OnlinePaymentActivity) -> Unit = { click(it, R.id.pay) }): Int {
        click(app, R.id.pay)
        // The same intent is handed back with the result, so the app can match the answer to its
        // request.
        val started = shadowOf(app).nextStartedActivityForResult.intent
        val online = Robolectric.buildActivity(OnlinePaymentActivity::class.java, started).setup()
        fill(online.get())
        // Null when the fill step finished without starting the gateway, e.g. when it leaves with
        // back.
        shadowOf(online.get()).nextStartedActivityForResult?.let {
            request = it.intent
            val page = Robolectric.buildActivity(PaymentGatewayActivity::class.java, request).setup().get()
            // Pausing before and resuming after the result follows the lifecycle of an activity
            // receiving a result while it was covered.
            shadowOf(online.pause().get()).receiveResult(request, shadowOf(page).resultCode, null)
            online.resume()
        }
        val code = shadowOf(online.get()).resultCode
        shadowOf(app).receiveResult(started, code, null)
        idle()
        return code
    }

    /**
     * Sets the flag only for the call and always sets it back to false, even when pay throws, so
     * it cannot carry over into another test.
     */
    private fun paid(pay: () -> Int) = try { PaymentGatewayActivity.setPaid(true); pay() } finally { PaymentGatewayActivity.setPaid(false) }

    @Test
    fun checkoutPaysWithTheCardAndBillingForms() {
        nav.navigate(R.id.fashionCheckoutFragment)
        idle()
        // Moves checkout from delivery to the payment step, where the pay button is.
        click(app, R.id.nextBtn)
        val refused = payOnline {
            type(it, R.id.cardNumber to "4111111111111111", R.id.cardExpiry to "12/30", R.id.cardCvv to "123")
            click(it, R.id.billing)
            type(it, R.id.billingAddress to "1 Main St", R.id.billingCity to "Oslo")
            // Clearing empties the billing fields, so only the city typed after it is kept.
            click(it, R.id.billingClear)
            type(it, R.id.billingCity to "Bergen")
            click(it, R.id.billingDone)
            // The billing form is reopened and edited, then left with back; those edits are
            // dropped, as the sent extras show.
            click(it, R.id.billing)
            type(it, R.id.billingCity to "Tromso")
            backKey(it)
            click(it, R.id.pay)
        }
        // The address was cleared, the city confirmed with done was kept and the later one was
        // discarded.
        assertEquals("billingAddress=, billingCity=Bergen, billingPostalCode=, cardCvv=123, cardExpiry=12/30, cardNumber=4111111111111111", sent())
        // Without the paid flag the gateway refuses; the code and failure message reach the screen
        // and checkout stays open.
        assertEquals(listOf(13, "The payment failed.", R.id.fashionCheckoutFragment), listOf(refused, snackbar(), nav.currentDestination!!.id))

        // With the flag set, the payment succeeds and checkout moves on to its completion
        // destination.
        assertEquals(12, paid { payOnline() })
        assertEquals(R.id.fashionCheckoutCompleteFragment, nav.currentDestination!!.id)
    }

    @Test
    fun paymentScreenIgnoresALeftPaymentShowsARefusedOneAndClosesOnSuccess() {
        nav.navigate(R.id.checkoutFragment)
        idle()
        // Leaving the payment screen with back finishes it without reaching the gateway; the
        // screen gets 0 and shows no message.
        assertEquals(listOf(0, null), listOf(payOnline { backKey(it); assertTrue(it.isFinishing) }, snackbar()))
        assertEquals(listOf(13, "The payment failed."), listOf(payOnline(), snackbar()))
        assertEquals(R.id.checkoutFragment, nav.currentDestination!!.id)
        // An accepted payment shows the placed message and returns home.
        assertEquals(listOf(12, "Your order is placed."), listOf(paid { payOnline() }, snackbar()))
        assertEquals(R.id.fashionHomeFragment, nav.currentDestination!!.id)
    }

    @Test
    fun gatewayRetryStartsTheSamePaymentAgainAndOtherCodesFinish() {
        // The payment activity alone, without a starting intent, to check how it answers the
        // gateway's codes.
        val online = Robolectric.buildActivity(OnlinePaymentActivity::class.java).setup().get()
        click(online, R.id.pay)
        val first = shadowOf(online).nextStartedActivityForResult.intent
        // Answering 100 makes the activity start the gateway again with the same paymentId;
        // answering 101 makes it finish with its own code.
        shadowOf(online).receiveResult(first, 100, null)
        val retried = shadowOf(online).nextStartedActivityForResult.intent
        assertEquals(first.getStringExtra("paymentId"), retried.getStringExtra("paymentId"))
        shadowOf(online).receiveResult(retried, 101, null)
        assertEquals(listOf(14, true), listOf(shadowOf(online).resultCode, online.isFinishing))
    }

    @Test
    fun factoryRefusesAnUnknownViewModel() {
        // The factory throws IllegalArgumentException for a view model class it does not create.
        val factory = PaymentViewModelFactory(EncryptedRepository(Encryptor()))
        assertThrows(IllegalArgumentException::class.java) { factory.create(FashionCheckoutViewModel::class.java) }
    }
}
