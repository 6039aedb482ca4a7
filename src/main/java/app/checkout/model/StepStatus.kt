package app.checkout.model

/**
 * How a step shows in the stepper: not reached, current, or completed.
 */
enum class StepStatus {
    /**
     * The ordinal indexes both the status colours and the status strings, so the order and count
     * must stay in step with them.
     */
    DEFAULT,
    SELECTED,
    DONE
}
