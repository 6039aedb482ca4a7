package app.checkout.customfields

import androidx.fragment.app.Fragment

/**
 * The checkout's custom fields: the CONFIRM step's screen.
 */
class CustomFieldsFragment : Fragment()
