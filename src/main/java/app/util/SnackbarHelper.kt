/*
 * Shows text as a snackbar on the activity's content view. The store's text colour becomes the
 * background and its surface colour the text, the reverse of the toolbar's pairing.
 */
package app.util

import androidx.fragment.app.FragmentActivity
import app.ui.AppContext
import com.google.android.material.snackbar.Snackbar

/**
 * Shows messages as snackbars in the store's colours.
 */
object SnackbarHelper {
    fun showMessage(message: String, includeLongMessage: Boolean, activity: FragmentActivity, appContext: AppContext) {
        // true gives LENGTH_LONG, and false gives LENGTH_SHORT.
        val duration = if (includeLongMessage) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT
        Snackbar.make(activity.findViewById(android.R.id.content), message, duration).apply {
            setBackgroundTint(appContext.getColors().getTextColor())
            setTextColor(appContext.getColors().getSurfaceColor())
        }.show()
    }
}
