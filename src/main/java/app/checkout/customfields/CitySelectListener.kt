package app.checkout.customfields

import com.elnevik.storefrontapp.data.product.models.OptionInterface
import dialogs.OptionDialogFragment

/**
 * Hands the city picked in the sheet to the address form.
 */
class CitySelectListener(private val fragment: AddressFormFragment) : OptionDialogFragment.OnOptionSelectedListener {
    /**
     * selectCity casts the option to AppCity, so this sheet must offer cities.
     */
    override fun onOptionSelected(option: OptionInterface) = fragment.viewModel.selectCity(option)
}
