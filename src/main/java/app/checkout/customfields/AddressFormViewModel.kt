package app.checkout.customfields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checkout.repository.CheckoutRepository
import app.ui.AppContext
import app.ui.BaseViewModel
import com.elnevik.storefrontapp.data.checkout.models.AppAddress
import com.elnevik.storefrontapp.data.checkout.models.AppCity
import com.elnevik.storefrontapp.data.checkout.models.AppCountry
import com.elnevik.storefrontapp.data.product.models.OptionInterface

/**
 * The address form's data: the address the store keeps (null for a new one), and the picks.
 */
class AddressFormViewModel(
    appContextWrapper: AppContext,
    private val checkoutRepository: CheckoutRepository
) : BaseViewModel(appContextWrapper) {
    // region Streams
    private val addressToEdit = MutableLiveData<AppAddress>()
    /**
     * Each stream below is observed by the fragment through streams(), by position.
     */
    private val deleteResult = MutableLiveData<Boolean>()
    private val savedAddress = MutableLiveData<AppAddress>()
    private val countryCity = MutableLiveData<Pair<AppCountry?, AppCity?>>()
    private val countries = MutableLiveData<List<AppCountry>>()
    private val cities = MutableLiveData<List<AppCity>>()
    // endregion

    // The kept address (no id while new), with the picks
    private var address = AppAddress()

    /**
     * With a kept address the form opens filled in; without one the address stays empty with no
     * id.
     */
    init {
        checkoutRepository.getDeliveryAddress()?.let {
            address = it
            addressToEdit.value = it
        }
    }

    // In FragmentObserver's selector order
    fun streams(): List<LiveData<*>> =
        listOf(progress, addressToEdit, deleteResult, savedAddress, countryCity, countries, cities)

    fun save(fields: AppAddress) {
        progress.value = true
        // The form carries no id or picks, so they come from the kept address; an update keeps its
        // id.
        address = checkoutRepository.saveAddress(fields.copy(id = address.id, country = address.country, city = address.city))
        savedAddress.value = address
        progress.value = false
    }

    fun delete() {
        // With no id there is nothing to delete and no result is posted.
        val deleted = checkoutRepository.deleteAddress(address.id ?: return)
        if (deleted) {
            address = AppAddress()
            // A pair of nulls clears the country, phone code and city fields.
            countryCity.value = null to null
        }
        // The result is posted either way; the form empties only on true.
        deleteResult.value = deleted
    }

    fun onCountryClick() {
        countries.value = checkoutRepository.getCountries()
    }

    // With no country picked, the countries come first.
    fun onCityClick() {
        // The cities are always those of the kept country.
        cities.value = checkoutRepository.getCities((address.country ?: return onCountryClick()).id)
    }

    // A new country drops the city; its cities are offered next.
    fun selectCountry(option: OptionInterface) {
        // The cast assumes the sheet offered countries.
        address = address.copy(country = option as AppCountry, city = null)
        countryCity.value = address.country to null
        onCityClick()
    }

    fun selectCity(option: OptionInterface) {
        address = address.copy(city = option as AppCity)
        countryCity.value = address.country to address.city
    }
}
