/*
 * Shows the delivery address form and passes edits to the view model. onCreateView must run first:
 * it inflates the data-bound layout and sets its colours and mandatory flags. onViewCreated wires
 * the buttons and pickers to the view model and observes each of its streams with a
 * FragmentObserver. addressToEdit, onAddressSaved and onDeleteAddressResult all refill the fields
 * through show, which also sets the edit mode and the delete button. save reads the fields back
 * only after the required-field checks pass.
 */
package app.checkout.customfields

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import adapters.ViewModelType
import app.listener.AppListener
import app.ui.AppContext
import app.ui.binding.AddressFormBinding
import com.elnevik.storefrontapp.data.checkout.models.AppAddress
import com.elnevik.storefrontapp.data.checkout.models.AppCity
import com.elnevik.storefrontapp.data.checkout.models.AppCountry
import com.makane.nabakrash.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The delivery address form: the DELIVERY step's screen. A kept address is read-only until edit.
 */
class AddressFormFragment : Fragment() {
    val viewModel: AddressFormViewModel by viewModel()
    private val appContextWrapper: AppContext by inject()
    private lateinit var binding: AddressFormBinding
    private lateinit var deleteButton: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and every listener and show read it, so it must be set here before
        // onViewCreated runs.
        binding = DataBindingUtil.inflate<AddressFormBinding>(inflater, R.layout.address_form, container, false).apply {
            setColorScheme(appContextWrapper.getColors())
            setTitle(getString(R.string.delivery_address))
            setShowAddress2(true)
            // Every field is required but email and zip code, which are marked optional.
            setShowAsMandatory(true)
            setShowEmailAsMandatory(false)
            setShowEmailIfNotEmpty(true)
            setShowZipCodeAsMandatory(false)
            setShowZipCodeIfNotEmpty(true)
            setIsEnabled(true)
        }
        deleteButton = binding.root.findViewById(R.id.deleteAddressBtn)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            EditAddressBtn.setOnClickListener { setIsEnabled(true) }
            saveAddressBtn.setOnClickListener { save() }
            countryETField.setOnClickListener { viewModel.onCountryClick() }
            cityETField.setOnClickListener { viewModel.onCityClick() }
        }
        deleteButton.setOnClickListener { viewModel.delete() }

        // The index passed to each FragmentObserver is the stream's position in streams(), so that
        // list's order decides which handler each stream reaches.
        viewModel.streams().forEachIndexed { selector, stream ->
            stream.observe(viewLifecycleOwner, FragmentObserver(this, selector))
        }
    }

    fun setLoading(loading: Boolean) {
        // Without an AppListener host the call does nothing.
        val host = activity as? AppListener ?: return
        if (loading) host.showLoading() else host.hideLoading()
    }

    fun addressToEdit(address: AppAddress) = show(address)

    fun onAddressSaved(address: AppAddress) = show(address)

    // An empty form for a new address
    fun onDeleteAddressResult(deleted: Boolean) {
        if (deleted) show(AppAddress())
    }

    /**
     * The pair's entries are cast to AppCountry and AppCity. A null pair or null entries clear the
     * country, its phone code and the city.
     */
    fun onCountryCityResult(result: Pair<*, *>?) = with(binding) {
        val country = result?.first as AppCountry?
        countryETField.setText(country?.name)
        selectCountryCode.text = country?.phoneCode
        cityETField.setText((result?.second as AppCity?)?.name)
    }

    private fun show(address: AppAddress) = with(binding) {
        firstNameET.setText(address.firstName)
        lastNameET.setText(address.lastName)
        addressLine1ET.setText(address.addressLine1)
        addressLine2ET.setText(address.addressLine2)
        phoneET.setText(address.phone)
        emailETField.setText(address.email)
        zipCodeETField.setText(address.zipCode)
        onCountryCityResult(address.country to address.city)
        // A kept address (non-null id) opens read-only with delete shown. For example, the
        // AppAddress() that follows a delete opens editable with delete hidden.
        setIsEnabled(address.id == null)
        deleteButton.isVisible = address.id != null
    }

    // Saved unless a field marked required is empty: that field shows the error.
    private fun save() = with(binding) {
        val boxes = mapOf(firstNameTitle to firstName, lastNameTitle to lastName, addressLine1Title to addressLine1,
            countryTitle to countryET, cityTitle to cityET, emailTitle to emailET, zipCodeTitle to zipCodeET)
        // Errors are recomputed on each save, so an earlier error clears once its field is filled.
        // A title counts as required when its text ends with REQUIRED_MARK.
        boxes.forEach { (title, box) ->
            box.error = if (title.isRequired() && box.editText!!.text.isBlank()) getString(R.string.required_field) else null
        }
        mobileErrorMsg.isVisible = mobileNumberTitle.isRequired() && phoneET.text.isBlank()
        // Every box is checked before this return, so all empty required fields show their errors
        // at once.
        if (boxes.values.any { it.error != null } || mobileErrorMsg.isVisible) return@with
        // The view model overrides id, country and city with those of its kept address, so only
        // the typed fields matter here.
        viewModel.save(AppAddress(null, firstNameET.value(), lastNameET.value(), addressLine1ET.value(),
            addressLine2ET.value(), null, null, phoneET.value(), emailETField.value(), zipCodeETField.value()))
    }

    private fun TextView.isRequired() = text.endsWith(ViewModelType.REQUIRED_MARK)

    /**
     * Trimmed, so a field of only spaces is saved as empty.
     */
    private fun TextView.value() = text.toString().trim()
}
