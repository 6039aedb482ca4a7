package verification

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.checkout.repository.CheckoutAuthRepository
import app.ui.AppContext
import app.ui.BaseViewModel
import com.elnevik.storefrontapp.data.store.models.EnumStoreMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Seconds between codes; the countdown starts from this value.
 */
private const val RESEND_SECONDS = 60

/**
 * The verification code screen's model: checks the code sent and counts down to the next one.
 */
open class VerificationViewModel(
    appContextWrapper: AppContext,
    private val checkoutAuthRepository: CheckoutAuthRepository
) : BaseViewModel(appContextWrapper) {
    // region Streams
    val phoneNumber: LiveData<String?> = MutableLiveData(checkoutAuthRepository.phoneNumber)
    private val mode = MutableLiveData<EnumStoreMode?>()
    /** The store's mode once a code is accepted; null when one is refused. */
    val storeMode: LiveData<EnumStoreMode?> = mode
    private val seconds = MutableLiveData<Int>()
    /** Seconds left until another code may be sent; 0 once it may. */
    val resendTimer: LiveData<Int> = seconds
    // endregion

    private var countdown: Job? = null

    init {
        // The first code counts as just sent, so the wait starts with the model.
        startResendTimer()
    }

    // Where the code went (email or phone) changes only where the screen goes next.
    fun submitCode(isByEmail: Boolean, code: String) {
        // setValue, so this must run on the main thread.
        mode.value = checkoutAuthRepository.signIn(code)
    }

    fun resendCode(args: VerifyVerificationCodeArgs) = resendCode()

    // Sends a new code and counts down again.
    protected fun resendCode() {
        // The code is requested first, then the wait starts over.
        checkoutAuthRepository.resendCode()
        startResendTimer()
    }

    private fun startResendTimer() {
        // Cancels a running countdown so two cannot write seconds at once.
        countdown?.cancel()
        countdown = viewModelScope.launch {
            // The deadline is fixed once, on uptime, which clock changes do not move.
            val end = SystemClock.uptimeMillis() + RESEND_SECONDS * 1000L
            for (left in RESEND_SECONDS downTo 1) {
                // Shows 60 down to 1. For left = 60 the delay waits until end - 59000, one second
                // in.
                seconds.value = left
                // Waits until the next second is due, so that late wake-ups do not add up.
                delay(end - (left - 1) * 1000L - SystemClock.uptimeMillis())
            }
            // Reached only when the countdown is not cancelled; another code may now be sent.
            seconds.value = 0
        }
    }
}
