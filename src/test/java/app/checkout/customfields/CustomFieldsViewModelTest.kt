/*
 * Unit tests of CustomFieldsViewModel on checkbox fields. They cover the hints it writes into
 * fields and the selection limits toggleOption keeps. They also cover how validate fills
 * onValidationResult with missing required ids and onResultList with the values to send.
 */
package app.checkout.customfields

import app.ui.AppContext
import com.elnevik.storefrontapp.data.basket.models.CustomFieldsRequest
import com.elnevik.storefrontapp.data.product.models.CustomField
import com.elnevik.storefrontapp.data.product.models.EnumCustomFields.UI_CHECKBOX
import com.elnevik.storefrontapp.data.product.models.Option
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The custom fields' rules: selection limits and their hints, required values.
 */
@RunWith(RobolectricTestRunner::class)
class CustomFieldsViewModelTest {
    private val viewModel = CustomFieldsViewModel(AppContext(RuntimeEnvironment.getApplication()))

    /**
     * Builds a checkbox field whose four options have ids and names id1 to id4; enabled applies to
     * all four.
     */
    private fun boxes(id: String, min: Int? = null, max: Int? = null, required: Boolean = false, enabled: Boolean = true) =
        CustomField(id, id, UI_CHECKBOX, (1..4).map { Option("$id$it", "$id$it", enabled) }, required, true, min, max)

    /**
     * Toggles options by index, checking them unless on is false.
     */
    private fun CustomField.toggle(vararg indexes: Int, on: Boolean = true) =
        indexes.forEach { viewModel.toggleOption(this, options!![it], on) }

    @Test
    fun hintsGoToCheckBoxFieldsWithLimitsAndAnEnabledOption() {
        val fields = listOf(boxes("a", max = 3), boxes("b", min = 2), boxes("c", 2, 3), boxes("d", 2, 3, enabled = false))

        viewModel.setCustomFieldValues(fields, null)

        // The hints follow the limits: max only, min only, or both, and a field with no enabled
        // option gets none.
        assertEquals(listOf("Select up to 3", "Select at least 2", "Select 2 to 3", null), fields.map { it.minAndMaxHint })
    }

    @Test
    fun selectionsStayWithinTheLimitsAndBelowTheMinimumNothingIsSent() {
        val limited = boxes("a", 2, 3)
        val other = boxes("b", min = 1)
        viewModel.setCustomFieldValues(listOf(limited, other), null)

        limited.toggle(0, 1, 2, 3)
        // With a maximum of 3, the fourth check is refused.
        assertEquals(listOf(true, true, true, false), limited.options!!.map { it.selected })
        limited.toggle(1, 2, on = false)
        other.toggle(0)
        viewModel.validate()
        // Only a1 is left, below the minimum of 2, so validate sends nothing.
        assertNull(viewModel.onResultList.value)

        limited.toggle(3)
        viewModel.validate()
        // a1 and a4 now meet the minimum, and the results keep field order.
        assertEquals(listOf(CustomFieldsRequest(listOf("a1", "a4"), "a"), CustomFieldsRequest(listOf("b1"), "b")),
            viewModel.onResultList.value)
    }

    @Test
    fun aRequiredCheckBoxFieldIsReportedUntilAnOptionIsChecked() {
        val required = boxes("a", required = true)
        val other = boxes("b")
        viewModel.setCustomFieldValues(listOf(required, other), null)

        viewModel.validate()
        assertEquals(listOf("a"), viewModel.onValidationResult.value)
        other.toggle(0)
        // Once reported, the list follows option changes: checking another field's option leaves
        // it as it is, and checking the required field's option clears it.
        assertEquals(listOf("a"), viewModel.onValidationResult.value)
        required.toggle(1)
        assertEquals(emptyList<String>(), viewModel.onValidationResult.value)
        // Toggling alone produces no result; only validate fills onResultList.
        assertNull(viewModel.onResultList.value)

        viewModel.validate()
        assertEquals(listOf(CustomFieldsRequest(listOf("a2"), "a"), CustomFieldsRequest(listOf("b1"), "b")),
            viewModel.onResultList.value)
    }
}
