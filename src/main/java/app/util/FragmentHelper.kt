package app.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Fragment chores shared by the screens and sheets.
 */
object FragmentHelper {
    /**
     * Hides the keyboard so that a message shown next is not covered by it.
     */
    fun prepareForMessage(fragment: Fragment) {
        // Without a view, before onCreateView or after onDestroyView, there is no window to hide
        // the keyboard from.
        val view = fragment.view ?: return
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hide the keyboard however it was shown.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
