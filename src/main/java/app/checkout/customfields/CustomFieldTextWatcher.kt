/*
 * Copies each edit of a custom field's text box, trimmed, into the CustomField stored as the edit
 * text's tag, so the view model reads input straight from the field objects.
 */
package app.checkout.customfields

import android.text.Editable
import android.text.TextWatcher
import com.elnevik.storefrontapp.data.product.models.CustomField
import app.ui.binding.ItemCustomFieldBinding

class CustomFieldTextWatcher(private val fragment: CustomFieldsFragment, private val itemBinding: ItemCustomFieldBinding) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // The tag must already hold the CustomField for this row, or the cast throws.
        val field = itemBinding.editText.tag as CustomField
        field.userValue = editable.toString().trim()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        /*Unused callback*/
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        /*Unused callback*/
    }
}
