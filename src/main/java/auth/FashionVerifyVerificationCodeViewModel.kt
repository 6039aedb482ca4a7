package auth

import app.checkout.repository.CheckoutAuthRepository
import app.ui.AppContext
import verification.VerificationViewModel

/**
 * The fashion verification code screen's model: the standard one, and back to the phone entry.
 */
class FashionVerifyVerificationCodeViewModel(
    appContextWrapper: AppContext,
    checkoutAuthRepository: CheckoutAuthRepository
) : VerificationViewModel(appContextWrapper, checkoutAuthRepository) {

    fun resendCode(isFromCheckout: Boolean) = resendCode()

    // The screen's job ends here: it goes back to the phone entry.
    fun onChangePhoneNumberClick() {
        // Reaches the screen through successLiveData. True makes the screen call onBackRequested,
        // or makes a sheet dismiss.
        success.value = true
    }
}
