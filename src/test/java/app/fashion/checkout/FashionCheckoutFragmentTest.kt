package app.fashion.checkout

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.checkout.cache.CheckoutCache
import app.checkout.customfields.AddressFormFragment
import app.checkout.customfields.CustomFieldsFragment
import app.checkout.model.CheckoutStep.CONFIRM
import app.checkout.model.CheckoutStep.DELIVERY
import app.checkout.model.CheckoutStep.PAYMENT
import app.checkout.model.CheckoutUiState
import app.checkout.usecase.ClearCacheUseCase
import app.checkout.usecase.DisabledNextBtnUseCase
import app.checkout.usecase.SetNextStepUseCase
import checkout.CheckoutPaymentFragment
import com.elnevik.storefrontapp.ui.AppActivity
import com.makane.nabakrash.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FashionCheckoutFragmentTest {
    private val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    private val navController get() = NavHostFragment.findNavController(activity.getNavHostFragment())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openCheckout(): FashionCheckoutFragment {
        navController.navigate(R.id.fashionCheckoutFragment)
        idle()
        return activity.getNavHostFragment().childFragmentManager.primaryNavigationFragment as FashionCheckoutFragment
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun shown(fragment: FashionCheckoutFragment): String =
        listOf(R.id.deliveryStatus, R.id.paymentStatus, R.id.confirmStatus)
            .joinToString { activity.findViewById<TextView>(it).text } + " / " +
            fragment.childFragmentManager.findFragmentById(R.id.stepContainer)!!.javaClass.simpleName

    @Test
    fun stepsGoNextAndBackAndLeavingStartsTheNextCheckoutAtDelivery() {
        val checkout = openCheckout()
        val atDelivery = "Delivery: current, Payment, Confirm / " + AddressFormFragment::class.simpleName
        assertEquals(atDelivery, shown(checkout))
        click(R.id.nextBtn)
        assertEquals("Delivery: done, Payment: current, Confirm / " + CheckoutPaymentFragment::class.simpleName, shown(checkout))
        click(R.id.nextBtn)
        assertEquals("Delivery: done, Payment: done, Confirm: current / " + CustomFieldsFragment::class.simpleName, shown(checkout))

        GlobalContext.get().get<DisabledNextBtnUseCase>()(true)
        idle()
        assertFalse(activity.findViewById<View>(R.id.nextBtn).isEnabled)
        click(R.id.backBtn)
        assertTrue(activity.findViewById<View>(R.id.nextBtn).isEnabled)
        assertEquals("Delivery: done, Payment: current, Confirm / " + CheckoutPaymentFragment::class.simpleName, shown(checkout))
        click(R.id.backBtn)
        click(R.id.backBtn)
        assertEquals(atDelivery, shown(checkout))

        click(R.id.nextBtn)
        navController.popBackStack()
        idle()
        // The view model clears the cache on the IO dispatcher once the screen is left.
        val cache = GlobalContext.get().get<CheckoutCache>()
        for (i in 1..200) if (cache.step.value != DELIVERY) Thread.sleep(10)
        assertEquals(atDelivery, shown(openCheckout()))
    }

    @Test
    fun goingBackLeavesDeliveryAsItIsAndTheClearedCacheStartsAtDelivery() = runBlocking {
        val cache = CheckoutCache()
        for ((current, expected) in listOf(PAYMENT to DELIVERY, CONFIRM to PAYMENT, DELIVERY to CONFIRM, null to CONFIRM)) {
            cache.step.value = CONFIRM
            cache.nextButtonDisabled.value = true
            val uiState = MutableStateFlow(CheckoutUiState(currentStep = current))
            GoBackAction(DisabledNextBtnUseCase(cache), SetNextStepUseCase(cache), uiState)()
            assertEquals(expected, cache.step.value)
            assertFalse(cache.nextButtonDisabled.value)
        }
        cache.nextButtonDisabled.value = true
        ClearCacheUseCase(cache)()
        assertEquals(DELIVERY to false, cache.step.value to cache.nextButtonDisabled.value)
    }
}
