package app.checkout.model

/**
 * The checkout's steps, in order.
 */
enum class CheckoutStep {
    /**
     * The names also serve as the step screens' fragment tags in FashionCheckoutFragment, so
     * renaming one changes its tag.
     */
    DELIVERY,
    PAYMENT,
    CONFIRM
}
