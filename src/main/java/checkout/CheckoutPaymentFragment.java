package checkout;

import androidx.fragment.app.Fragment;

/**
 * The checkout's payment: the PAYMENT step's screen.
 */
public class CheckoutPaymentFragment extends Fragment {
}
