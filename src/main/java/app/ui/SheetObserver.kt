package app.ui

import androidx.lifecycle.Observer

/**
 * Hands one stream of a sheet's view model to the sheet; the selector is the stream's index in
 * BaseBottomSheetFragment.onViewCreated.
 */
class SheetObserver(private val fragment: BaseBottomSheetFragment, private val selector: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Every selector from 3 up is read as the state stream.
        when (selector) {
            // Only true dismisses the sheet.
            0 -> if (value == true) fragment.dismiss()
            // Other types, null included, show nothing.
            1 -> when (value) {
                is Int -> fragment.showErrorResource(value, false)
                is String -> fragment.showErrorMessage(value, false)
            }
            // The content is hidden while loading and while an error state is shown.
            2 -> fragment.setContentVisible(value != true)
            else -> fragment.setContentVisible(value == null || value == BaseScreenFragment.ErrorKind.NOTHING)
        }
    }
}
