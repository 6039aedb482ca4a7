/*
 * Passes each value of one of a screen view model's streams to the matching screen call. The
 * selector is fixed when the observer is built, so one instance serves exactly one stream.
 */
package app.ui

import androidx.lifecycle.Observer

/**
 * Hands one stream of a screen's view model to the screen; the selector is the stream's index in
 * BaseScreenFragment.onViewCreated.
 */
class ScreenObserver(private val fragment: BaseScreenFragment, private val selector: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (selector) {
            // Only true leaves the screen; false or null does nothing.
            0 -> if (value == true) fragment.onBackRequested()
            // An Int is read as a string resource id; any other value, null included, is passed on
            // as nullable text.
            1 -> when (value) {
                is Int -> fragment.showSnackbarResource(value, false)
                else -> fragment.showSnackbarMessage(value as String?, false)
            }
            2 -> {
                // Null counts as not loading, because it is not equal to true.
                fragment.setLoadingVisible(value == true)
                fragment.onProgressChanged(value == true)
            }
            3 -> when (value) {
                BaseScreenFragment.ErrorKind.NO_INTERNET -> fragment.showNoInternetState()
                BaseScreenFragment.ErrorKind.GENERAL -> fragment.showGeneralErrorState()
                BaseScreenFragment.ErrorKind.EMPTY -> fragment.onEmptyRequested()
                else -> fragment.hideScreenState()
            }
            else -> fragment.showSnackbarMessage(value as String?, true)
        }
    }
}
