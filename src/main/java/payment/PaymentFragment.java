package payment;

import base.BaseFragment;

/**
 * The payment screen of the standard checkout (destination checkoutFragment).
 */
public class PaymentFragment extends BaseFragment {
}
