/*
 * Robolectric tests of the checkout address form. The first test seeds the StoreBackend from Koin
 * and drives the real delivery step through navigation. It edits and saves an address while
 * picking country and city from option sheets, deletes it, then checks validation on an empty
 * save. The second test inflates the form's binding alone and flips its variables; the third
 * measures an option sheet of sixty cities. Each test gets its own activity, since JUnit builds a
 * new instance per test.
 */
package app.checkout.customfields

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressFormBinding
import backend.StoreBackend
import com.elnevik.storefrontapp.data.checkout.models.AppAddress
import com.elnevik.storefrontapp.data.checkout.models.AppCity
import com.elnevik.storefrontapp.data.checkout.models.AppCountry
import com.elnevik.storefrontapp.ui.AppActivity
import com.makane.nabakrash.R
import dialogs.OptionDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressFormTest {
    private val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    private val kuwait = AppCountry("kw", "Kuwait", "+965")
    private val egypt = AppCountry("eg", "Egypt", "+20")
    private val cairo = AppCity("cai", "Cairo")

    /**
     * Runs queued main-looper work; fragment transactions, dialogs and posted LiveData values take
     * effect only after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The checkout opens at DELIVERY, whose screen is the address form.
    private fun openDelivery(): AddressFormFragment {
        NavHostFragment.findNavController(activity.getNavHostFragment()).navigate(R.id.fashionCheckoutFragment)
        idle()
        // The checkout is the nav host's primary fragment. Its step container must hold an
        // AddressFormFragment, or the cast throws.
        val checkout = activity.getNavHostFragment().childFragmentManager.primaryNavigationFragment!!
        return checkout.childFragmentManager.findFragmentById(R.id.stepContainer) as AddressFormFragment
    }

    private fun pick(fragmentManager: FragmentManager, name: String) {
        idle()
        // The form shows its sheets under this tag; the leading idle lets the show transaction
        // finish first.
        val sheet = fragmentManager.findFragmentByTag("OptionDialogFragment") as OptionDialogFragment
        val list = sheet.requireDialog().findViewById<RecyclerView>(R.id.optionList)
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == name }.performClick()
        idle()
    }

    @Test
    fun deliveryStepLoadsEditsSavesPicksCountryAndCityAndDeletesTheAddress() {
        val backend = GlobalContext.get().get<StoreBackend>()
        // Seeds two countries, and Egypt's two cities, before the form opens, so its sheets list
        // them.
        backend.countries += listOf(kuwait, egypt)
        backend.cities["eg"] = listOf(AppCity("alx", "Alexandria"), cairo)
        // kept carries the id the backend assigned, and the later comparison relies on it.
        val kept = backend.saveAddress(AppAddress(null, "Mona", "Ali", "Block 3", "", kuwait, AppCity("kc", "Kuwait City"), "5551234"))
        val form = openDelivery()
        val binding = form.requireView().getTag(R.id.dataBinding) as AddressFormBinding
        assertEquals("Mona", binding.firstNameET.text.toString())
        assertEquals("+965", binding.selectCountryCode.text.toString())
        // A loaded address is shown read-only until edit is tapped.
        assertFalse(binding.firstName.isEnabled)

        binding.EditAddressBtn.performClick()
        binding.lastNameET.setText("Hassan")
        binding.countryETField.performClick()
        // Picking the country opens the city sheet by itself, listing Egypt's cities, so Cairo is
        // picked without tapping the city field.
        pick(form.parentFragmentManager, "Egypt")
        pick(form.parentFragmentManager, "Cairo")
        binding.saveAddressBtn.performClick()
        // Only the edited last name, country and city change; the id and the other fields stay as
        // loaded.
        assertEquals(kept.copy(lastName = "Hassan", country = egypt, city = cairo), backend.addresses[kept.id])
        assertEquals("Cairo", binding.cityETField.text.toString())
        assertFalse(binding.firstName.isEnabled)

        form.requireView().findViewById<View>(R.id.deleteAddressBtn).performClick()
        assertTrue(backend.addresses.isEmpty())
        // The delete leaves the form empty, so this save fails validation and stores nothing.
        binding.saveAddressBtn.performClick()
        assertEquals("Required", binding.firstName.error)
        assertEquals(View.VISIBLE, binding.mobileErrorMsg.visibility)
        assertTrue(backend.addresses.isEmpty())
    }

    @Test
    fun isEnabledSwitchesEditAndSaveAndMarkersFollowTheirFlags() {
        val binding = DataBindingUtil.inflate<AddressFormBinding>(activity.layoutInflater, R.layout.address_form, null, false)
        // With isEnabled false, edit shows, save hides and the fields are disabled; true reverses
        // all three.
        binding.setIsEnabled(false)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(binding.EditAddressBtn.visibility, binding.saveAddressBtn.visibility))
        assertFalse(binding.zipCodeET.isEnabled || binding.phoneET.isEnabled)
        binding.setIsEnabled(true)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(binding.EditAddressBtn.visibility, binding.saveAddressBtn.visibility))
        assertTrue(binding.zipCodeET.isEnabled && binding.phoneET.isEnabled)

        // Reads the email title, the email optional marker, the zip title and the zip optional
        // marker, in that order, after each change.
        fun markers() = listOf(binding.emailTitle.text.toString(), binding.emailTitleOptional.visibility,
            binding.zipCodeTitle.text.toString(), binding.zipCodeOptional.visibility)
        binding.setShowAsMandatory(true)
        binding.setShowEmailIfNotEmpty(true)
        binding.setShowEmailAsMandatory(true)
        binding.setShowZipCodeIfNotEmpty(true)
        // With showAsMandatory on, a field marked mandatory gets " *" and loses its optional
        // marker, while a shown field that isn't mandatory keeps the marker.
        assertEquals(listOf("Email *", View.GONE, "Zip code", View.VISIBLE), markers())
        binding.setShowEmailAsMandatory(false)
        binding.setShowZipCodeAsMandatory(true)
        assertEquals(listOf("Email", View.VISIBLE, "Zip code *", View.GONE), markers())
        binding.setShowAsMandatory(false)
        binding.setShowEmailIfNotEmpty(false)
        // Once showAsMandatory is off, no star shows even though showZipCodeAsMandatory is still
        // set, and both optional markers are hidden.
        assertEquals(listOf("Email", View.GONE, "Zip code", View.GONE), markers())
        assertEquals("First name", binding.firstNameTitle.text.toString())
    }

    @Test
    fun optionSheetIsCappedAt85PercentOfTheScreen() {
        // Sixty rows make a long list, so the sheet's height is checked against the cap rather
        // than against its content.
        val names = (1..60).map { AppCity("$it", "City $it") }
        OptionDialogFragment.newInstance("Cities", names.toMutableList()).show(activity.supportFragmentManager, "sheet")
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("sheet") as OptionDialogFragment
        val content = sheet.requireView()
        content.requestLayout() // the layout pass after the sheet shows, which the listener waits for
        idle()
        // For a display 1000 pixels high the cap is 850; toInt drops any fraction.
        val cap = (activity.resources.displayMetrics.heightPixels * 0.85).toInt()
        // The lower bound of 1 also fails a sheet left unmeasured at height 0, and the message
        // shows both numbers.
        assertTrue("${content.height} > $cap", content.height in 1..cap)
    }
}
