/*
 * Drives the checkout fragment inside a started activity under Robolectric. It navigates there,
 * clicks its buttons and writes values straight into its view model's LiveData streams, then reads
 * back the step labels, the fragment in the step container, the snackbar text and the current
 * destination. The main looper is idled after every interaction, so queued navigation, fragment
 * commits and observer work have run before each assertion. One test works on the checkout cache
 * and the back and clear use cases alone, with no UI, to pin down the step order and the next
 * button's disabled flag.
 */
package app.fashion.checkout

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import app.checkout.cache.CheckoutCache
import app.checkout.model.CheckoutStep.CONFIRM
import app.checkout.model.CheckoutStep.DELIVERY
import app.checkout.model.CheckoutStep.PAYMENT
import app.checkout.model.CheckoutUiState
import app.checkout.usecase.ClearCacheUseCase
import app.checkout.usecase.DisabledNextBtnUseCase
import app.checkout.usecase.SetNextStepUseCase
import app.ui.BaseScreenFragment.ErrorKind.EMPTY
import app.ui.BaseScreenFragment.ErrorKind.GENERAL
import app.ui.BaseScreenFragment.ErrorKind.NOTHING
import app.ui.BaseScreenFragment.ErrorKind.NO_INTERNET
import app.ui.BaseViewModel
import app.ui.binding.ScreenStateBinding
import com.elnevik.storefrontapp.data.store.models.EnumStoreTheme
import com.elnevik.storefrontapp.ui.AppActivity
import com.makane.nabakrash.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FashionCheckoutFragmentTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity that has
     * already been taken through setup.
     */
    private val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    /**
     * A getter, so each use looks up the nav controller of the nav host as it is at that moment.
     */
    private val navController get() = NavHostFragment.findNavController(activity.getNavHostFragment())

    /**
     * Runs everything queued on the main looper; without it, posted navigation, fragment
     * transactions and observer callbacks would not have run by the time the views are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The idle is required because the checkout fragment is only attached once the queued
     * navigation transaction runs.
     */
    private fun openCheckout(): FashionCheckoutFragment {
        navController.navigate(R.id.fashionCheckoutFragment)
        idle()
        return current()
    }

    /**
     * The cast throws if a different destination is the primary fragment, so this is only valid
     * while checkout is on screen.
     */
    private fun current() =
        activity.getNavHostFragment().childFragmentManager.primaryNavigationFragment as FashionCheckoutFragment

    /**
     * Picks a stream by getter reference, e.g. BaseViewModel::stateLiveData, and sets its value
     * directly; the unchecked cast throws ClassCastException if that stream is not a
     * MutableLiveData. Setting value notifies active observers at once, and the idle then lets any
     * navigation or UI work they posted finish.
     */
    @Suppress("UNCHECKED_CAST")
    private fun FashionCheckoutFragment.post(stream: BaseViewModel.() -> LiveData<*>, value: Any?) {
        (stateViewModel.stream() as MutableLiveData<Any?>).value = value
        idle()
    }

    /**
     * Null when no snackbar text view exists in the activity.
     */
    private fun snackbar() = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * The three step labels joined by commas, then the class name of the fragment in the step
     * container, e.g. "Delivery: current, Payment, Confirm / AddressFormFragment" at the first
     * step; the !! fails the test if the container holds no fragment.
     */
    private fun shown(checkout: FashionCheckoutFragment) = listOf(R.id.deliveryStatus, R.id.paymentStatus, R.id.confirmStatus)
        .joinToString { activity.findViewById<TextView>(it).text } + " / " +
        checkout.childFragmentManager.findFragmentById(R.id.stepContainer)!!.javaClass.simpleName

    @Test
    fun stepsGoNextAndBackAndANewCheckoutStartsAtDelivery() {
        val checkout = openCheckout()
        val atDelivery = "Delivery: current, Payment, Confirm / AddressFormFragment"
        assertEquals(atDelivery, shown(checkout))
        click(R.id.nextBtn)
        assertEquals("Delivery: done, Payment: current, Confirm / CheckoutPaymentFragment", shown(checkout))
        click(R.id.nextBtn)
        assertEquals("Delivery: done, Payment: done, Confirm: current / CustomFieldsFragment", shown(checkout))

        // Resolved from the Koin container so the call acts on the same cache the screen observes.
        GlobalContext.get().get<DisabledNextBtnUseCase>()(true)
        idle()
        assertFalse(activity.findViewById<View>(R.id.nextBtn).isEnabled)
        // Going back resets the disabled flag, so next is enabled again.
        click(R.id.backBtn)
        assertTrue(activity.findViewById<View>(R.id.nextBtn).isEnabled)
        assertEquals("Delivery: done, Payment: current, Confirm / CheckoutPaymentFragment", shown(checkout))
        // The first of these returns to Delivery; the second, already at Delivery, leaves the step
        // where it is.
        click(R.id.backBtn)
        click(R.id.backBtn)
        assertEquals(atDelivery, shown(checkout))

        // Advancing to Payment and then leaving checkout has the view model clear the cache, so
        // reopening must start at Delivery, not Payment.
        click(R.id.nextBtn)
        navController.popBackStack()
        idle()
        // The view model clears the cache on the IO dispatcher.
        val cache = GlobalContext.get().get<CheckoutCache>()
        // Waits up to 200 × 10 ms, about two seconds, sleeping only while the cached step is not
        // yet Delivery; the assertion that follows is what fails if it never gets there.
        for (i in 1..200) if (cache.step.value != DELIVERY) Thread.sleep(10)
        assertEquals(atDelivery, shown(openCheckout()))
    }

    @Test
    fun goingBackStopsAtDeliveryAndClearingRestartsAtDelivery() = runBlocking {
        // A cache of its own, separate from the injected one the activity uses.
        val cache = CheckoutCache()
        // Each pair is the step the UI state reports and the cache step expected afterwards,
        // always starting from CONFIRM with next disabled. PAYMENT goes to DELIVERY and CONFIRM to
        // PAYMENT, while DELIVERY and null leave CONFIRM untouched. Back therefore never moves
        // before the first step and does nothing without a current step.
        for ((current, expected) in listOf(PAYMENT to DELIVERY, CONFIRM to PAYMENT, DELIVERY to CONFIRM, null to CONFIRM)) {
            cache.step.value = CONFIRM
            cache.nextButtonDisabled.value = true
            val uiState = MutableStateFlow(CheckoutUiState(currentStep = current))
            // The action takes the current step from the UI state, not from the cache, which is
            // why the cache can hold CONFIRM while the state says PAYMENT.
            GoBackAction(DisabledNextBtnUseCase(cache), SetNextStepUseCase(cache), uiState)()
            assertEquals(expected, cache.step.value)
            // Every case re-enables next, including those that leave the step unchanged.
            assertFalse(cache.nextButtonDisabled.value)
        }
        cache.nextButtonDisabled.value = true
        // Clearing resets both the step and the disabled flag at once.
        ClearCacheUseCase(cache)()
        assertEquals(DELIVERY to false, cache.step.value to cache.nextButtonDisabled.value)
    }

    @Test
    fun statesMessagesLoadingAndSuccessReachScreenAndHost() {
        val checkout = openCheckout()
        val screenState = activity.findViewById<View>(R.id.screenState)
        // Under this activity's theme the titles are expected in the fashion part of the state
        // view.
        val fashionState = screenState.findViewById<View>(R.id.fashionState)
        val title = fashionState.findViewById<TextView>(R.id.titleTV)
        checkout.post(BaseViewModel::stateLiveData, NO_INTERNET)
        assertEquals("No internet connection", title.text)
        checkout.post(BaseViewModel::stateLiveData, GENERAL)
        assertEquals("Something went wrong" to View.VISIBLE, title.text to screenState.visibility)
        // The error layout's button reloads checkout: a different fragment instance becomes
        // primary and the state view is hidden.
        fashionState.findViewById<View>(R.id.button).performClick()
        idle()
        val reloaded = current()
        assertNotSame(checkout, reloaded)
        assertEquals(View.GONE, screenState.visibility)

        // Later posts go to the reloaded fragment, because the first instance is no longer the one
        // on screen.
        reloaded.post(BaseViewModel::errorMessageLiveData, "Card declined")
        assertEquals("Card declined", snackbar())
        reloaded.post(BaseViewModel::progressLiveData, true)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading).visibility)
        reloaded.post(BaseViewModel::progressLiveData, false)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading).visibility)
        // Success leaves checkout for the home destination.
        reloaded.post(BaseViewModel::successLiveData, true)
        assertEquals(R.id.fashionHomeFragment, navController.currentDestination?.id)
    }

    @Test
    fun eachErrorKindFillsTheThemesLayoutANullMessageIsIgnored() {
        val checkout = openCheckout()
        lateinit var binding: ScreenStateBinding
        for (theme in listOf(EnumStoreTheme.FASHION, EnumStoreTheme.STANDARD)) {
            // A detached binding for each theme, handed to the fragment so that state posts fill
            // it instead of the fragment's own layout.
            binding = ScreenStateBinding(null, activity.layoutInflater.inflate(R.layout.screen_state, null))
            binding.setStoreTheme(theme)
            checkout.bindScreenState(binding)
            for ((kind, title) in listOf(NO_INTERNET to "No internet connection", GENERAL to "Something went wrong")) {
                checkout.post(BaseViewModel::stateLiveData, kind)
                // Under FASHION only the fashion part gets the title and the base part stays
                // empty; under STANDARD it is the other way round.
                val titles = listOf(binding.baseState!!, binding.fashionState!!).map { it.titleTV.text.toString() }
                assertEquals(View.VISIBLE to if (theme == EnumStoreTheme.FASHION) listOf("", title) else listOf(title, ""),
                    binding.root.visibility to titles)
            }
            // NOTHING hides the whole state view.
            checkout.post(BaseViewModel::stateLiveData, NOTHING)
            assertEquals(View.GONE, binding.root.visibility)
        }
        // The binding left from the last pass is the STANDARD one, so its base part holds the
        // reload button.
        binding.baseState!!.button.performClick()
        idle()
        val reloaded = current()
        assertNotSame(checkout, reloaded)
        // A null message shows no snackbar, while a string resource id is turned into its text.
        reloaded.post(BaseViewModel::errorMessageLiveData, null)
        assertNull(snackbar())
        reloaded.post(BaseViewModel::errorMessageLiveData, R.string.retry)
        assertEquals("Retry", snackbar())
        // The EMPTY state also navigates to home.
        reloaded.post(BaseViewModel::stateLiveData, EMPTY)
        assertEquals(R.id.fashionHomeFragment, navController.currentDestination?.id)
    }
}
