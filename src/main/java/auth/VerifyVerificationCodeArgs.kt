/*
 * Reads the one navigation argument from a Bundle; a missing key gives false.
 */
package auth

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the verifyVerificationCodeFashionFragment destination.
 */
class VerifyVerificationCodeArgs(val isFromCheckout: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VerifyVerificationCodeArgs(bundle.getBoolean("isFromCheckout"))
    }
}
