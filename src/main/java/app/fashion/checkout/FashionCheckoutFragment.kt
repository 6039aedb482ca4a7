/*
 * Hosts the fashion checkout and leaves all step logic to the view model. The view model's uiState
 * is collected while the view is at least STARTED. Each state repaints the three status labels,
 * enables or disables next, and swaps in the step's fragment when it is not already there. Step
 * fragments are tagged with the step's name, which is how a step already shown is recognised.
 * Retry runs the base class's handling and then asks for the screen to be shown anew.
 */
package app.fashion.checkout

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.checkout.customfields.AddressFormFragment
import app.checkout.customfields.CustomFieldsFragment
import app.checkout.model.CheckoutStep
import app.checkout.model.CheckoutUiState
import app.checkout.model.StepStatus
import app.ui.BaseScreenFragment
import app.ui.BaseViewModel
import app.ui.binding.ScreenStateBinding
import checkout.CheckoutPaymentFragment
import com.elnevik.storefrontapp.data.store.models.EnumStoreTheme
import com.makane.nabakrash.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fashion checkout: the three steps' statuses, the current step's screen, and back and next
 * buttons that move between the steps.
 */
class FashionCheckoutFragment : BaseScreenFragment() {
    // region ViewModel
    private val viewModel: FashionCheckoutViewModel by viewModel()

    override val stateViewModel: BaseViewModel
        get() = viewModel
    // endregion

    // region Fragment life cycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fashion_checkout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built directly on the included view with a null component, rather than inflated.
        bindScreenState(ScreenStateBinding(null, view.findViewById(R.id.screenState)).apply {
            setStoreTheme(EnumStoreTheme.FASHION)
        })
        view.findViewById<View>(R.id.backBtn).setOnClickListener { viewModel.onBackClicked() }
        view.findViewById<View>(R.id.nextBtn).setOnClickListener { viewModel.onNextClicked() }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view stops and restarts it on start,
            // so no state is applied to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { showState(view, it) }
            }
        }
    }
    // endregion

    /**
     * The state layout hides; the host shows the screen anew, so that it loads again.
     */
    override fun onRetryClicked() {
        super.onRetryClicked()
        onRetryRequested()
    }

    // region State
    private fun showState(view: View, state: CheckoutUiState) {
        view.findViewById<TextView>(R.id.deliveryStatus).showStatus(R.string.checkout_delivery, state.deliveryStatus)
        view.findViewById<TextView>(R.id.paymentStatus).showStatus(R.string.checkout_payment, state.paymentStatus)
        view.findViewById<TextView>(R.id.confirmStatus).showStatus(R.string.checkout_confirm, state.confirmStatus)
        view.findViewById<View>(R.id.nextBtn).isEnabled = !state.isNextButtonDisabled

        // The current step's screen, unless it is shown already.
        val step = state.currentStep ?: return
        // The check uses the same tag as the transaction below, so a repeated state for the same
        // step does not recreate its screen.
        if (isFragmentAbsent(step.name)) {
            val stepFragment = when (step) {
                CheckoutStep.DELIVERY -> AddressFormFragment()
                CheckoutStep.PAYMENT -> CheckoutPaymentFragment()
                CheckoutStep.CONFIRM -> CustomFieldsFragment()
            }
            // replace removes the previous step's fragment from the container.
            childFragmentManager.beginTransaction().replace(R.id.stepContainer, stepFragment, step.name).commit()
        }
    }

    private fun TextView.showStatus(@StringRes stepName: Int, status: StepStatus) {
        // The status array is indexed by ordinal, so its entries must follow DEFAULT, SELECTED,
        // DONE. Each entry is a format string that takes the step name.
        text = resources.getStringArray(R.array.checkout_step_statuses)[status.ordinal].format(getString(stepName))
        setTextColor(STATUS_COLORS[status.ordinal])
    }
    // endregion

    companion object {
        /**
         * Text colours by StepStatus: DEFAULT grey, SELECTED the store's purple, DONE green.
         */
        private val STATUS_COLORS = intArrayOf(Color.GRAY, Color.rgb(0x6A, 0x1B, 0x9A), Color.rgb(0x2E, 0x7D, 0x32))
    }
}
