package extensions

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The field's text: the current one, then the latest after each change. Changes are posted, so an
 * observer that sets fields itself sees their settled text once it is done, not each step.
 */
fun EditText.textChanges(): LiveData<String> {
    val changes = MutableLiveData(text.toString())
    doAfterTextChanged { changes.postValue(it.toString()) }
    return changes
}
