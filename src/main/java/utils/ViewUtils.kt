/*
 * Helpers for screens: observeText exposes an EditText's text as LiveData, and the keyboard
 * functions act on the activity's focused view.
 */
package utils

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.LiveData
import extensions.textChanges

/**
 * Delegates to textChanges, so each change arrives posted to the main thread.
 */
fun observeText(editText: EditText): LiveData<String> = editText.textChanges()

// The keyboard of the focused view, if any.
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: return
    activity.getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Does nothing without a focused view. SHOW_IMPLICIT marks the request as not made directly by the
 * user.
 */
fun showKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: return
    activity.getSystemService(InputMethodManager::class.java).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
