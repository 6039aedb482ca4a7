package checkout;

import base.BaseFragment;

/**
 * The checkout's payment: the PAYMENT step's screen.
 */
public class CheckoutPaymentFragment extends BaseFragment {
}
