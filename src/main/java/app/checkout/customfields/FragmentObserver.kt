/*
 * Relays one LiveData stream of AddressFormFragment to the matching fragment call; selector picks
 * which stream this instance serves. Values 0 to 4 pass loading state, the address to edit, the
 * delete and save results, and the country/city pair. 5 opens a country picker, and any other
 * number opens a city picker. Each cast assumes the value has the type that selector expects and
 * throws otherwise.
 */
package app.checkout.customfields

import androidx.lifecycle.Observer
import com.makane.nabakrash.R
import com.elnevik.storefrontapp.data.checkout.models.AppAddress
import com.elnevik.storefrontapp.data.product.models.OptionInterface
import dialogs.OptionDialogFragment

class FragmentObserver(private val fragment: AddressFormFragment, private val selector: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> fragment.setLoading(value as Boolean)
            1 -> fragment.addressToEdit(value as AppAddress)
            2 -> fragment.onDeleteAddressResult(value as Boolean)
            3 -> fragment.onAddressSaved(value as AppAddress)
            4 -> fragment.onCountryCityResult(value as Pair<*, *>?)
            // The picked country goes back to the fragment through CountrySelectListener.
            5 -> {
                val countries = value as MutableList<OptionInterface>
                OptionDialogFragment.newInstance(fragment.getString(R.string.select_country), countries).apply {
                    setOnOptionSelectedListener(CountrySelectListener(fragment))
                }.show(fragment.parentFragmentManager, "OptionDialogFragment")
            }
            else -> {
                // Any selector above 5 or below 0 lands here and is treated as a city list.
                val cityList = value as MutableList<OptionInterface>
                OptionDialogFragment.newInstance(fragment.getString(R.string.select_city), cityList).apply {
                    setOnOptionSelectedListener(CitySelectListener(fragment))
                }.show(fragment.parentFragmentManager, "OptionDialogFragment")
            }
        }
    }
}
