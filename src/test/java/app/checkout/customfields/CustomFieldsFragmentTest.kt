package app.checkout.customfields

import android.app.DatePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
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
    private lateinit var list: RecyclerView

    private fun options(vararg ids: String) = ids.map { Option(it.lowercase(), it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    private fun openConfirmStep(): CustomFieldsFragment {
        GlobalContext.get().get<StoreBackend>().customFields = listOf(
            CustomField("note", "Gift note", UI_TEXT, required = true),
            CustomField("size", "Size", UI_RADIO, options("S", "M", "L"), true),
            CustomField("extras", "Extras", UI_CHECKBOX, options("Wrap", "Card", "Ribbon", "Bag"), minSelectionNum = 2, maxSelectionNum = 3),
            CustomField("day", "Delivery day", UI_DATE, required = true),
            CustomField("pack", "Packaging", UI_EXCLUSIVE, options("Box", "Envelope")))
        NavHostFragment.findNavController(activity.getNavHostFragment()).navigate(R.id.fashionCheckoutFragment)
        idle()
        repeat(2) { click(activity.findViewById(R.id.nextBtn)) }
        val checkout = activity.getNavHostFragment().childFragmentManager.primaryNavigationFragment!!
        return (checkout.childFragmentManager.findFragmentById(R.id.stepContainer) as CustomFieldsFragment)
            .also { list = it.requireView().findViewById(R.id.customFields) }
    }

    private fun row(id: String) = list.children.first { (it.findViewById<View>(R.id.editText).tag as CustomField).id == id }

    private fun boxes(id: String) = row(id).findViewById<ViewGroup>(R.id.options).children.map { it as CompoundButton }

    private fun option(id: String, name: String) = boxes(id).first { it.text == name }

    @Test
    fun theConfirmStepSendsEachFieldsValuesOnceTheRequiredOnesAreGiven() {
        val fragment = openConfirmStep()
        assertEquals("Select 2 to 3", row("extras").findViewById<TextView>(R.id.hint).text.toString())
        click(option("size", "M"))
        listOf("Wrap", "Card", "Ribbon", "Bag").forEach { click(option("extras", it)) }
        listOf("Box", "Envelope", "Envelope").forEach { click(option("pack", it)) }
        assertEquals(listOf(true, true, true, false, false, true), (boxes("extras") + boxes("pack")).map { it.isChecked }.toList())
        click(row("day").findViewById(R.id.dateButton))
        click((ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2025, 4, 17) }.getButton(BUTTON_POSITIVE))
        val submit = fragment.requireView().findViewById<View>(R.id.submit)
        click(submit)
        assertEquals(listOf("note"), fragment.viewModel.onValidationResult.value)
        assertEquals(ColorScheme().getErrorColor(), row("note").findViewById<TextView>(R.id.title).currentTextColor)
        assertNull(cache.customFieldValues.value)

        row("note").findViewById<EditText>(R.id.editText).setText(" Happy birthday ")
        click(submit)
        assertEquals(listOf("note" to listOf("Happy birthday"), "size" to listOf("m"), "extras" to listOf("wrap", "card", "ribbon"),
            "day" to listOf("05/17/2025"), "pack" to listOf("envelope")), cache.customFieldValues.value!!.map { it.id to it.value })
        assertEquals("05/17/2025", row("day").findViewById<TextView>(R.id.dateButton).text)
    }

    @Test
    fun theValuesOfTheLastValidSubmitAreShownAgain() {
        cache.customFieldValues.value = listOf(CustomFieldsRequest(listOf("Hi"), "note"),
            CustomFieldsRequest(listOf("l"), "size"), CustomFieldsRequest(listOf("card", "bag"), "extras"))
        openConfirmStep()
        assertEquals("Hi", row("note").findViewById<EditText>(R.id.editText).text.toString())
        assertEquals(listOf(false, false, true, false, true, false, true), (boxes("size") + boxes("extras")).map { it.isChecked }.toList())
    }
}
