/*
 * Drives the checkout step indicator: two coroutines started at construction collect the
 * next-button-disabled flow and the current-step flow, and fold each emission into one
 * CheckoutUiState held in a state flow. Back presses hand that same mutable state to GoBackAction,
 * and forward presses read the current step from it and pass the following enum constant to
 * SetNextStepUseCase. Neither click handler writes currentStep itself; the shown state changes
 * only when the step flow emits. On clearing, the cache clear is launched outside viewModelScope.
 */
package app.fashion.checkout

import androidx.lifecycle.viewModelScope
import app.checkout.model.CheckoutStep
import app.checkout.model.CheckoutUiState
import app.checkout.model.StepStatus
import app.checkout.usecase.ClearCacheUseCase
import app.checkout.usecase.DisabledNextBtnUseCase
import app.checkout.usecase.GetNextStepUseCase
import app.checkout.usecase.IsNextBtnDisabledUseCase
import app.checkout.usecase.SetNextStepUseCase
import app.ui.AppContext
import app.ui.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FashionCheckoutViewModel(
    appContextWrapper: AppContext,
    private val getNextStepUseCase: GetNextStepUseCase,
    private val setNextStepUseCase: SetNextStepUseCase,
    private val clearCacheUseCase: ClearCacheUseCase,
    private val isNextBtnDisabledUseCase: IsNextBtnDisabledUseCase,
    private val disabledNextBtnUseCase: DisabledNextBtnUseCase
) : BaseViewModel(appContextWrapper) {

    /**
     * Single holder of the screen state; the two collectors write it, while GoBackAction only
     * reads its current step.
     */
    private val mutableUiState = MutableStateFlow(CheckoutUiState())
    val uiState = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // update applies a copy atomically, so this collector's change to the button flag
            // cannot overwrite step fields written at the same time by the other collector.
            isNextBtnDisabledUseCase().collectLatest {
                mutableUiState.update { state -> state.copy(isNextButtonDisabled = it) }
            }
        }

        viewModelScope.launch {
            // Example: a PAYMENT emission marks delivery DONE, payment SELECTED and confirm
            // DEFAULT, and stores PAYMENT as currentStep; any other value leaves the state
            // untouched.
            getNextStepUseCase().collectLatest { step ->
                when (step) {
                    CheckoutStep.DELIVERY -> mutableUiState.update { currentState ->
                        currentState.copy(
                            deliveryStatus = StepStatus.SELECTED,
                            paymentStatus = StepStatus.DEFAULT,
                            confirmStatus = StepStatus.DEFAULT,
                            currentStep = step
                        )
                    }

                    CheckoutStep.PAYMENT -> mutableUiState.update { currentState ->
                        currentState.copy(
                            deliveryStatus = StepStatus.DONE,
                            paymentStatus = StepStatus.SELECTED,
                            confirmStatus = StepStatus.DEFAULT,
                            currentStep = step
                        )
                    }

                    CheckoutStep.CONFIRM -> mutableUiState.update { currentState ->
                        currentState.copy(
                            deliveryStatus = StepStatus.DONE,
                            paymentStatus = StepStatus.DONE,
                            confirmStatus = StepStatus.SELECTED,
                            currentStep = step
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    fun onBackClicked() {
        // A new GoBackAction is built on each click, and its invoke suspends, so it is launched in
        // viewModelScope and is cancelled if the view model is cleared.
        viewModelScope.launch { GoBackAction(disabledNextBtnUseCase, setNextStepUseCase, mutableUiState)() }
    }

    /**
     * Moves to the step after the current one; the last step has none.
     */
    fun onNextClicked() {
        // If no current step is set yet, the click is ignored.
        val step = uiState.value.currentStep ?: return
        // Relies on declaration order: a step at ordinal n selects the constant at n + 1, and on
        // the last constant getOrNull yields null so nothing is set.
        CheckoutStep.values().getOrNull(step.ordinal + 1)?.let { setNextStepUseCase(it) }
    }

    override fun onCleared() {
        // Runs in its own scope because viewModelScope is cancelled once the view model is cleared
        CoroutineScope(Dispatchers.IO).launch {
            // The launched job is not bound to any lifecycle, so it may still be running after
            // super.onCleared returns.
            clearCacheUseCase()
        }
        super.onCleared()
    }
}
