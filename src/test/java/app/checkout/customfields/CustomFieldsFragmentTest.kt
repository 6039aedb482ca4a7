/*
 * Robolectric tests of the custom fields at the checkout's CONFIRM step. Each test sets five
 * fields on the StoreBackend, opens the checkout and taps next twice. It then finds rows by the
 * CustomField tagged on their editText and works their options, date picker and submit button. The
 * result is read from the shared CheckoutCache, which the second test also fills beforehand to
 * check that it is restored.
 */
package app.checkout.customfields

import android.app.DatePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.checkout.cache.CheckoutCache
import backend.StoreBackend
import com.elnevik.storefrontapp.data.basket.models.CustomFieldsRequest
import com.elnevik.storefrontapp.data.product.models.CustomField
import com.elnevik.storefrontapp.data.product.models.EnumCustomFields.*
import com.elnevik.storefrontapp.data.product.models.Option
import com.elnevik.storefrontapp.ui.AppActivity
import com.makane.nabakrash.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import theme.ColorScheme

/**
 * The custom fields as the checkout shows them at its CONFIRM step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class CustomFieldsFragmentTest {
    private val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    private val cache = GlobalContext.get().get<CheckoutCache>()
    /**
     * A getter, so each use finds the RecyclerView shown at that moment.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.customFields)

    /**
     * options("S", "M") gives ids "s" and "m" with names as given, and the ids are what gets sent.
     */
    private fun options(vararg ids: String) = ids.map { Option(it.lowercase(), it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    private fun openConfirmStep() {
        GlobalContext.get().get<StoreBackend>().customFields = listOf(
            CustomField("note", "Note", UI_TEXT, required = true),
            CustomField("size", "Size", UI_RADIO, options("S", "M", "L"), true),
            CustomField("extras", "Extras", UI_CHECKBOX, options("Wrap", "Card", "Ribbon", "Bag"), minSelectionNum = 2, maxSelectionNum = 3),
            CustomField("day", "Day", UI_DATE, required = true),
            CustomField("pack", "Pack", UI_EXCLUSIVE, options("Box", "Envelope")))
        NavHostFragment.findNavController(activity.getNavHostFragment()).navigate(R.id.fashionCheckoutFragment)
        idle()
        // Two taps on next move from the DELIVERY step to CONFIRM.
        repeat(2) { click(activity.findViewById(R.id.nextBtn)) }
    }

    /**
     * Only attached rows are children of the list, so the tall h1000dp screen is what keeps all
     * five fields' rows present.
     */
    private fun row(id: String) = list.children.first { (it.findViewById<View>(R.id.editText).tag as CustomField).id == id }

    private fun text(id: String, viewId: Int) = row(id).findViewById<TextView>(viewId)

    private fun boxes(id: String) = row(id).findViewById<ViewGroup>(R.id.options).children.toList().map { it as CompoundButton }

    private fun option(id: String, name: String) = boxes(id).first { it.text == name }

    @Test
    fun theConfirmStepSendsEachFieldsValuesOnceTheRequiredOnesAreGiven() {
        openConfirmStep()
        assertEquals("Select 2 to 3", text("extras", R.id.hint).text.toString())
        click(option("size", "M"))
        listOf("Wrap", "Card", "Ribbon", "Bag").forEach { click(option("extras", it)) }
        listOf("Box", "Envelope", "Envelope").forEach { click(option("pack", it)) }
        // Extras allow 2 to 3 options, so the fourth tap, on Bag, is ignored. For the exclusive
        // pack, Envelope replaces Box, and a second tap on Envelope keeps it checked.
        assertEquals(listOf(true, true, true, false, false, true), (boxes("extras") + boxes("pack")).map { it.isChecked })
        click(text("day", R.id.dateButton))
        // DatePicker months start at 0, so month 4 is May and the value is sent as 05/17/2025.
        click((ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2025, 4, 17) }.getButton(BUTTON_POSITIVE))
        val submit = activity.findViewById<View>(R.id.submit)
        click(submit)
        // Submitting with the required note empty reports only note, colours its title with the
        // error colour and leaves the cache unset.
        assertEquals(listOf("note"), list.findFragment<CustomFieldsFragment>().viewModel.onValidationResult.value)
        assertEquals(ColorScheme().getErrorColor(), text("note", R.id.title).currentTextColor)
        assertNull(cache.customFieldValues.value)

        // The surrounding spaces are trimmed before sending, as the expected value shows.
        text("note", R.id.editText).text = " Happy birthday "
        click(submit)
        // Values come in field order, each as the chosen option ids or the entered text.
        assertEquals(listOf("note" to listOf("Happy birthday"), "size" to listOf("m"), "extras" to listOf("wrap", "card", "ribbon"),
            "day" to listOf("05/17/2025"), "pack" to listOf("envelope")), cache.customFieldValues.value!!.map { it.id to it.value })
    }

    @Test
    fun theValuesOfTheLastValidSubmitAreShownAgain() {
        // Fills the cache as an earlier valid submit would, and the form must restore these values
        // when it opens.
        cache.customFieldValues.value = listOf(CustomFieldsRequest(listOf("Hi"), "note"),
            CustomFieldsRequest(listOf("l"), "size"), CustomFieldsRequest(listOf("card", "bag"), "extras"))
        openConfirmStep()
        assertEquals("Hi", text("note", R.id.editText).text.toString())
        // Size l and extras card and bag come back checked.
        assertEquals(listOf(false, false, true, false, true, false, true), (boxes("size") + boxes("extras")).map { it.isChecked })
    }
}
