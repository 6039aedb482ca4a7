/*
 * Forwards a single-choice pick from the option dialog to the view model, which selects only that
 * option and redraws.
 */
package app.checkout.customfields

import com.elnevik.storefrontapp.data.product.models.CustomField
import com.elnevik.storefrontapp.data.product.models.Option
import options.OptionCallbacks

class OptionSelectionListener(private val fragment: CustomFieldsFragment) : OptionCallbacks.OptionSelectedCallback {

    override fun onOptionSelected(field: CustomField?, option: Option?) {
        fragment.viewModel.selectSingleOption(field, option)
    }
}
