package app.checkout.model

/**
 * What the checkout screen shows: the three step statuses, the current step and the next button.
 */
data class CheckoutUiState(
    val isNextButtonDisabled: Boolean = false,
    val deliveryStatus: StepStatus = StepStatus.DEFAULT,
    val paymentStatus: StepStatus = StepStatus.DEFAULT,
    val confirmStatus: StepStatus = StepStatus.DEFAULT,
    val currentStep: CheckoutStep? = null
)
