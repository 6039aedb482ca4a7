/*
 * Lists the checkout's custom fields and routes each input to the view model. onViewCreated gives
 * the view model the repository's fields together with any values cached from an earlier submit.
 * It then keeps the fragment's fields, invalid ids and minimum-selection message in step with the
 * view model's streams, rebinding every row on each change. Each result list the view model
 * publishes is written to the checkout cache. Text input goes through a CustomFieldTextWatcher,
 * dates through a dialog, and options through the view model or the option selection listener.
 */
package app.checkout.customfields

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.checkout.cache.CheckoutCache
import app.checkout.repository.CheckoutRepository
import app.ui.AppContext
import app.ui.BindingViewHolder
import app.ui.binding.ItemCustomFieldBinding
import com.elnevik.storefrontapp.data.product.models.CustomField
import com.elnevik.storefrontapp.data.product.models.EnumCustomFields
import com.makane.nabakrash.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.TimeZone

/**
 * The checkout's custom fields: the CONFIRM step's screen. Shows each field as a row; a valid
 * submit's values go back to the checkout through the checkout cache.
 */
class CustomFieldsFragment : Fragment() {
    // region Members
    val viewModel: CustomFieldsViewModel by viewModel()
    private val checkoutRepository: CheckoutRepository by inject()
    private val checkoutCache: CheckoutCache by inject()
    private val appContextWrapper: AppContext by inject()
    private val optionSelectionListener = OptionSelectionListener(this)
    private val adapter = FieldAdapter()
    private var fields: List<CustomField> = emptyList()
    private var invalidIds: List<String> = emptyList()
    /**
     * first gates the message, second is the text appended to the hint, third is the id of the
     * field it belongs to.
     */
    private var minSelectionMessage: Triple<Boolean, SpannableStringBuilder, String>? = null
    // endregion

    // region Fragment life cycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_custom_fields, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.customFields).adapter = adapter
        view.findViewById<View>(R.id.submit).setOnClickListener { viewModel.validate() }

        // Each stream goes through refresh, so the whole list rebinds when fields, invalid ids or
        // the message change.
        viewModel.onRefresh.observe(viewLifecycleOwner) { refresh { fields = it } }
        // Null until the first submit.
        viewModel.onValidationResult.observe(viewLifecycleOwner) { refresh { invalidIds = it.orEmpty() } }
        viewModel.onShowCheckBoxMinSelectionMessage.observe(viewLifecycleOwner) { refresh { minSelectionMessage = it } }
        // The cache outlives this fragment, so a new instance gets these values back through the
        // call below.
        viewModel.onResultList.observe(viewLifecycleOwner) { checkoutCache.customFieldValues.value = it }

        viewModel.setCustomFieldValues(checkoutRepository.getCustomFields(), checkoutCache.customFieldValues.value)
    }
    // endregion

    private fun refresh(change: () -> Unit) {
        change()
        // notifyDataSetChanged rebinds every row, which is why bind rebuilds the option views each
        // time.
        adapter.notifyDataSetChanged()
    }

    /**
     * The view model formats the date in UTC, so the picked day goes to it as its midnight UTC.
     */
    private fun pickDate(field: CustomField) {
        DatePickerDialog(requireContext()).apply {
            setOnDateSetListener { _, year, month, day ->
                val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(year, month, day) }
                viewModel.setDateValue(field, utc.timeInMillis)
            }
        }.show()
    }

    private inner class FieldAdapter : RecyclerView.Adapter<FieldViewHolder>() {
        override fun getItemCount() = fields.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            FieldViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_custom_field, parent, false))

        override fun onBindViewHolder(holder: FieldViewHolder, position: Int) = holder.bind(position, fields[position])
    }

    /**
     * A field's row: text rows show the edit text, date rows the date button, and choice rows their
     * options as radio buttons (single choice) or check boxes.
     */
    private inner class FieldViewHolder(private val binding: ItemCustomFieldBinding) :
        BindingViewHolder<CustomField>(binding) {
        init {
            // Added once per holder, so a recycled row keeps a single watcher instead of gaining
            // one per bind.
            binding.editText.addTextChangedListener(CustomFieldTextWatcher(this@CustomFieldsFragment, binding))
        }

        override fun bind(position: Int, item: CustomField?) {
            val field = item ?: return
            val type = field.enumFieldsType
            val colors = appContextWrapper.getColors()
            binding.title.text = field.name
            // Fields whose ids failed the last validation show their title in the error colour.
            binding.title.setTextColor(if (field.id in invalidIds) colors.getErrorColor() else colors.getLabelColor())
            binding.hint.text = SpannableStringBuilder(field.minAndMaxHint.orEmpty()).apply {
                // The message is appended only while its flag is set, and only on the field whose
                // id it names.
                minSelectionMessage?.takeIf { it.first && it.third == field.id }?.let { append(it.second) }
            }
            // Hidden when neither a min/max hint nor a message applies.
            binding.hint.isVisible = binding.hint.text.isNotEmpty()
            // The tag first: the watcher writes the text to the field the tag holds.
            binding.editText.tag = field
            // setText fires the watcher, so a rebind writes the field's own value back to it.
            binding.editText.setText(field.userValue)
            binding.editText.isVisible = type == EnumCustomFields.UI_TEXT
            binding.dateButton.isVisible = type == EnumCustomFields.UI_DATE
            // A null or empty value shows the pick-date prompt instead.
            binding.dateButton.text = field.userValue.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.custom_field_pick_date)
            binding.dateButton.setOnClickListener { pickDate(field) }

            // Rows are reused, so old option views are removed before rebuilding.
            binding.options.removeAllViews()
            field.options?.forEach { option ->
                val box = if (type == EnumCustomFields.UI_RADIO) RadioButton(context) else CheckBox(context)
                box.text = option.name
                box.isChecked = option.selected
                // Only an explicit false disables; null counts as enabled.
                box.isEnabled = option.enabled != false
                box.setOnClickListener {
                    when (type) {
                        EnumCustomFields.UI_RADIO -> optionSelectionListener.onOptionSelected(field, option)
                        // By now the click has flipped box.isChecked, so it carries the requested
                        // state.
                        EnumCustomFields.UI_CHECKBOX -> viewModel.toggleOption(field, option, box.isChecked)
                        else -> viewModel.toggleExclusiveOption(field, option, box.isChecked)
                    }
                    // A refused check (past the maximum, or unchecking an exclusive option) is undone.
                    box.isChecked = option.selected
                }
                binding.options.addView(box)
            }
        }
    }
}
