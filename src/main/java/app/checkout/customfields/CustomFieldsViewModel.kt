/*
 * Keeps the checkout custom fields, fills in saved answers, tracks option choices, checks required
 * and min/max rules, and builds the request list. setCustomFieldValues prepares the fields and
 * posts them on onRefresh. The selection methods then change those same CustomField and Option
 * objects in place and post the unchanged values again, so observers redraw. validate posts the
 * ids of invalid fields on onValidationResult, and posts onResultList only when every check
 * passes. Once validate has run, toggleOption checks checkbox limits again on every tap.
 */
package app.checkout.customfields

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.AppContext
import app.ui.BaseViewModel
import com.makane.nabakrash.R
import com.elnevik.storefrontapp.data.basket.models.CustomFieldsRequest
import com.elnevik.storefrontapp.data.product.models.CustomField
import com.elnevik.storefrontapp.data.product.models.EnumCustomFields
import com.elnevik.storefrontapp.data.product.models.Option
import livedata.MutableLiveValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CustomFieldsViewModel(private val context: AppContext) : BaseViewModel(context) {

    /**
     * Holds the same CustomField objects the other methods change in place, so setting it to its
     * own value is how they make observers redraw.
     */
    private val _onRefresh = MutableLiveData<List<CustomField>>()
    /**
     * Ids of invalid fields; toggleOption edits this list in place.
     */
    private val _onValidationResult = MutableLiveValue<MutableList<String>>()
    private val _onResultList = MutableLiveValue<List<CustomFieldsRequest>>()
    /**
     * Holds whether the selection is below the minimum, the message text in the error colour, and
     * the field id.
     */
    private val _onShowCheckBoxMinSelectionMessage = MutableLiveValue<Triple<Boolean, SpannableStringBuilder, String>>()
    /**
     * Stays false until validate runs once; after that, toggleOption checks the checkbox limits
     * again on each tap.
     */
    private var checkMinMaxValidation = false
    val onRefresh: LiveData<List<CustomField>> = _onRefresh
    val onResultList: LiveData<List<CustomFieldsRequest>> = _onResultList
    val onValidationResult: LiveData<MutableList<String>> = _onValidationResult
    val onShowCheckBoxMinSelectionMessage: LiveData<Triple<Boolean, SpannableStringBuilder, String>> = _onShowCheckBoxMinSelectionMessage

    /**
     * Either argument may be null; saved values are matched to fields by id, and a field with no
     * saved value is left as it is.
     */
    fun setCustomFieldValues(fields: List<CustomField>?, values: List<CustomFieldsRequest>?) {
        // If two saved entries share an id, associate keeps the last one.
        var customValueMap: Map<String?, List<String?>>? = null

        values?.let {
            customValueMap = it.associate { productOption ->
                Pair(productOption.id, productOption.value)
            }
        }

        if(fields != null) {
            for (field in fields) {
                val fieldValue = customValueMap?.get(field.id) ?: continue
                if (field.options.isNullOrEmpty()) {
                    // A field without options takes the first saved value as its text.
                    field.userValue = fieldValue.first()
                    continue
                }

                // Each option whose id is among the saved values is marked selected, and userValue
                // ends as the name of the last match; for example, saved ["b","c"] over options a,
                // b, c selects b and c and leaves userValue "c".
                for(option in field.options) {

                    val selectedOption = fieldValue.find { value ->
                        value == option.id
                    } ?: continue

                    option.selected = true
                    field.userValue = option.name
                }
            }

        }
        // Only enabled checkbox fields with a positive min or max get a hint; a null limit counts
        // as -1, so it is treated as absent.
        val checkBoxFieldList = fields?.filter { field ->
            field.enabled == true && field.enumFieldsType == EnumCustomFields.UI_CHECKBOX
        }?.filter{field ->
            (field.minSelectionNum?:-1)>0 || (field.maxSelectionNum?:-1)>0
        }

        checkBoxFieldList?.forEach{checkBoxField->
            // Set per field: only a field with an enabled option gets a hint.
            var selectAllOptionIsDisabled = true
            checkBoxField.options?.forEach { option ->
                if (option.enabled == true) selectAllOptionIsDisabled = false
            }
            // Picks the hint from the limits present: max only gives validation_max, min only
            // gives validation_min, both give validation_min_max; for example, min 2 with max null
            // gives the min hint.
            if(!selectAllOptionIsDisabled){
                val hasMaxSelectionNum = (checkBoxField.maxSelectionNum?:-1)>0
                val hasMinSelectionNum = (checkBoxField.minSelectionNum?:-1)>0
                if(hasMaxSelectionNum && !hasMinSelectionNum){
                    checkBoxField.minAndMaxHint =  getContext().getString(R.string.validation_max, checkBoxField.maxSelectionNum?:-1)
                }else if(!hasMaxSelectionNum && hasMinSelectionNum){
                    checkBoxField.minAndMaxHint = getContext().getString(R.string.validation_min, checkBoxField.minSelectionNum?:-1)
                }else if(hasMaxSelectionNum && hasMinSelectionNum){
                    checkBoxField.minAndMaxHint = getContext().getString(R.string.validation_min_max,
                        checkBoxField.minSelectionNum?:-1, checkBoxField.maxSelectionNum?:-1)
                }
            }
        }



        // Posted after the changes above, so observers get fields that are already filled.
        fields?.let {
            _onRefresh.setValue(it)
        }
    }

    /**
     * Clears every option and then selects only the chosen one, whose name becomes the field's
     * text.
     */
    fun selectSingleOption(inputField: CustomField?, selectedOption: Option?) {
        inputField?.options?.forEach {
            it.selected = false
        }
        selectedOption?.selected=true
        inputField?.userValue = selectedOption?.name
        // Posts the same list again so observers redraw after the in-place change.
        _onRefresh.value = _onRefresh.value
        _onValidationResult.value = _onValidationResult.value
    }

    /**
     * The count is taken before this tap changes anything. Checking an option is refused only when
     * a positive max is already reached; for example, with max 2 and two selected, a third tap
     * leaves it unselected. Unchecking always goes through.
     */
    fun toggleOption(inputField: CustomField?, selectedOption: Option?, isSelected: Boolean) {
        val optionsList = inputField!!.options
        val selectedListSize = optionsList?.count { it.selected }?:0


        if(isSelected){
            // The Elvis binds tighter than >=, so a null max compares against 0 and is always
            // "full", but the branch below still selects because the max is not positive.
            val selectionListIsFull = selectedListSize>=inputField?.maxSelectionNum?:0
            if (selectionListIsFull) {
                if((inputField?.maxSelectionNum?:0)>0)
                    selectedOption!!.selected = false
                else
                    selectedOption!!.selected = isSelected
            } else {
                selectedOption!!.selected = isSelected
            }
        }else{
            selectedOption!!.selected = isSelected
        }

        if(checkMinMaxValidation){
            // Drops this field's earlier error, then puts fresh results for every enabled
            // checkbox field in place of their earlier ones.
            _onValidationResult.value?.remove(inputField?.id)
            _onValidationResult.value?.let {mutableList ->
                mutableListOf<String>().apply {
                    _onRefresh.value?.filter {
                        it.enabled == true && it.enumFieldsType==EnumCustomFields.UI_CHECKBOX
                    }?.forEach { field->
                        (field.options?.filter { option ->
                            option.selected
                        }?:emptyList())
                            .let { selectedOptions ->
                                checkSelectionLimits(field, selectedOptions, this)
                            }
                    }
                    // Removing the fresh ids before adding them keeps them from being listed
                    // twice.
                    mutableList.removeAll(this)
                    mutableList.addAll(this)
                }
            }
        }

        // Posting both values again makes observers redraw the error marks and the minimum
        // message.
        _onValidationResult.value=_onValidationResult.value
        _onShowCheckBoxMinSelectionMessage.value=_onShowCheckBoxMinSelectionMessage.value
    }

    /**
     * Formats the day as MM/dd/yyyy in UTC, so the result does not depend on the device time zone;
     * for example, timestamp 0 gives "01/01/1970".
     */
    fun setDateValue(inputField: CustomField?, timestamp: Long) {
        val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        inputField!!.userValue = sdf.format(Date(timestamp))
        _onRefresh.value = _onRefresh.value
        _onValidationResult.value = _onValidationResult.value
    }

    fun toggleExclusiveOption(inputField: CustomField?, selectedOption: Option?, isSelected: Boolean) {
        // Unchecking is ignored, so once an option is chosen one stays selected; checking clears
        // the others first.
        if (!isSelected)
            return

        inputField!!.options?.forEach {
            it.selected = false
        }
        selectedOption!!.selected = isSelected

        _onRefresh.value = _onRefresh.value
        _onValidationResult.value = _onValidationResult.value
    }

    fun validate() {
        checkMinMaxValidation=true
        var isValid = true
        // The first pass looks only at fields that are both required and enabled.
        val inputs = _onRefresh.value?.filter {
            it.required == true && it.enabled == true
        }

        val invalidInputs = mutableListOf<String>()

        inputs?.forEach { field ->
            if (!field.options.isNullOrEmpty()) {
                val selectedList = field.options.filter {
                    it.selected
                }

                // A non-checkbox option field needs at least one selection; for checkboxes, an
                // empty selection is caught by checkSelectionLimits' required check.
                if (field.enumFieldsType != EnumCustomFields.UI_CHECKBOX && selectedList.isEmpty())
                    invalidInputs.add(field.id ?: "")

                // A field below its minimum keeps isValid false for the fields after it.
                isValid = checkSelectionLimits(field, selectedList, invalidInputs) && isValid
                return@forEach
            }

            // The text watcher stores trimmed text, so an answer of only spaces counts as empty
            // here.
            if (field.userValue.isNullOrEmpty()) {
                isValid = false
                invalidInputs.add(field.id ?: "")
            }
        }

        // Optional enabled checkboxes are checked against their limits only when something is
        // selected, so leaving them empty passes.
        _onRefresh.value?.filter { field ->
            field.enumFieldsType == EnumCustomFields.UI_CHECKBOX && field.enabled == true
        }?.forEach { field ->
            if(field.required==false){
                val selectedList = field.options?.filter {
                    it.selected
                }
                if((selectedList?.size?:0)>0){
                    isValid = checkSelectionLimits(field, selectedList ?: emptyList(), invalidInputs) && isValid
                }

            }
        }




        // Posted even on success; an empty list clears earlier error marks.
        _onValidationResult.setValue(invalidInputs)

        // A selection below the minimum only lowers isValid and adds no id, so both conditions are
        // needed to stop here.
        if (!isValid || invalidInputs.isNotEmpty()) return

        // Builds one request per field in the list, whether or not it is required or enabled. Text
        // fields send their text or "". Option fields send the selected option ids, or a single ""
        // when none is selected.
        val result = mutableListOf<CustomFieldsRequest>()
        _onRefresh.value?.forEach { field ->
            if (field.options.isNullOrEmpty()) {
                val values = mutableListOf(field.userValue.orEmpty())
                result.add(CustomFieldsRequest(values,field.id.orEmpty()))
                return@forEach
            }
            val options = mutableListOf<String>()
            field.options.forEach { option ->
                if (option.selected == true)
                    options.add(option.id.orEmpty())
            }
            if(options.isEmpty()){
                options.add("")
            }

            result.add(CustomFieldsRequest(options,field.id.orEmpty()))
        }

        _onResultList.value = result
    }



    /**
     * Adds the field id when the field is required and nothing is selected. Returns false only
     * when some options are selected but fewer than the minimum; zero selections never fail the
     * minimum, and the maximum is not checked here. For example, min 3 with 2 selected returns
     * false and posts a message flagged true.
     */
    fun checkSelectionLimits(field:CustomField, selectedList: List<Option>, invalidInputs:MutableList<String>):Boolean{
        val hasMaxSelectionNum =  (field.maxSelectionNum?:-1)>0
        val hasMinSelectionNum =  (field.minSelectionNum?:-1)>0
        val selectedListSize = selectedList.size
        var isValid = true
        if(field.required==true && selectedListSize<=0){
            invalidInputs.add(field.id?:"")
        }

        if(hasMinSelectionNum && selectedListSize>0){
            isValid=((field.minSelectionNum?:0)<=selectedListSize)
            // Posted for each field with a minimum and at least one selection, so within one
            // validation pass the last such field decides what observers see.
            _onShowCheckBoxMinSelectionMessage.value=
                Triple(!((field.minSelectionNum?:0)<=selectedListSize),
                    SpannableStringBuilder().append(" ").append(getContext().resources.getString(R.string.selections_are_less_than_min_fa)).apply {
                        setSpan(
                            ForegroundColorSpan(context.getColors().getErrorColor()),
                            0,
                            this.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    },field.id?:"")
        }


        return isValid
    }



    companion object {
    }
}
