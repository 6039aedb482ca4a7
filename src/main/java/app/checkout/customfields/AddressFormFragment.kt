package app.checkout.customfields

import androidx.fragment.app.Fragment

/**
 * The delivery address form: the DELIVERY step's screen.
 */
class AddressFormFragment : Fragment()
