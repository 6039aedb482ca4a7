/*
 * Handles one back press: it re-enables the next button, then moves the checkout one step back
 * based on the current step read from the shared UI state.
 */
package app.fashion.checkout

import app.checkout.model.CheckoutStep
import app.checkout.model.CheckoutUiState
import app.checkout.usecase.DisabledNextBtnUseCase
import app.checkout.usecase.SetNextStepUseCase
import kotlinx.coroutines.flow.MutableStateFlow

internal class GoBackAction(
    private val disabledNextBtnUseCase: DisabledNextBtnUseCase,
    private val setNextStepUseCase: SetNextStepUseCase,
    private val uiState: MutableStateFlow<CheckoutUiState>
) {

    suspend operator fun invoke() {
        // Runs before the step check, so the button is re-enabled even on DELIVERY or a null step,
        // where no step change follows.
        disabledNextBtnUseCase.invoke(false)
        val currentStep = uiState.value.currentStep
        when (currentStep) {
            CheckoutStep.PAYMENT -> {
                setNextStepUseCase.invoke(CheckoutStep.DELIVERY)
            }

            CheckoutStep.CONFIRM -> {
                setNextStepUseCase.invoke(CheckoutStep.PAYMENT)

            }

            else -> {}
        }
    }
}
