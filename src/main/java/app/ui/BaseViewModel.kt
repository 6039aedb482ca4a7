package app.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model base with the streams that BaseScreenFragment and BaseBottomSheetFragment observe.
 */
abstract class BaseViewModel(private val appContextWrapper: AppContext) : ViewModel() {
    // region Streams
    /**
     * True once the screen's job is done: the screen is left.
     */
    protected val success = MutableLiveData<Boolean>()

    /**
     * An error message, as text or as a string resource.
     */
    protected val errorMessage = MutableLiveData<Any?>()
    /**
     * True while work runs. The screen shows its loading view; the sheet hides its content.
     */
    protected val progress = MutableLiveData<Boolean>()
    /**
     * Null or NOTHING clears the state view. NO_INTERNET, GENERAL and EMPTY each pick a different
     * state.
     */
    protected val state = MutableLiveData<BaseScreenFragment.ErrorKind?>()
    protected val positiveMessage = MutableLiveData<String?>()
    // endregion

    fun successLiveData(): LiveData<Boolean> = success

    fun errorMessageLiveData(): LiveData<Any?> = errorMessage

    fun progressLiveData(): LiveData<Boolean> = progress

    fun stateLiveData(): LiveData<BaseScreenFragment.ErrorKind?> = state

    fun positiveMessageLiveData(): LiveData<String?> = positiveMessage

    /**
     * This is the application context that Koin's AppContext wraps, so it outlives any screen.
     */
    fun getContext(): Context = appContextWrapper.appContext()
}
