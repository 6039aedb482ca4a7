package extensions

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The field's text, then the latest after each change: posted, so an observer that sets fields
 * sees their settled text.
 */
fun EditText.textChanges(): LiveData<String> {
    // Starts with the current text, so an observer gets a value at once.
    val changes = MutableLiveData(text.toString())
    // Posted values that arrive before the main thread runs collapse into the latest one.
    doAfterTextChanged { changes.postValue(it.toString()) }
    return changes
}
