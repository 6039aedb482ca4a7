package app.checkout.customfields

import com.elnevik.storefrontapp.data.product.models.OptionInterface
import dialogs.OptionDialogFragment

/**
 * Hands the country picked in the sheet to the address form.
 */
class CountrySelectListener(private val fragment: AddressFormFragment) : OptionDialogFragment.OnOptionSelectedListener {
    /**
     * selectCountry casts the option to AppCountry, so this sheet must offer countries.
     */
    override fun onOptionSelected(option: OptionInterface) = fragment.viewModel.selectCountry(option)
}
