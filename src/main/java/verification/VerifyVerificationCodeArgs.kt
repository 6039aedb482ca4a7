/*
 * Reads the verification screen's navigation argument isByEmail from a Bundle; Bundle.getBoolean
 * returns false when the key is missing.
 */
package verification

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the verifyVerificationCodeFragment destination.
 */
class VerifyVerificationCodeArgs(val isByEmail: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VerifyVerificationCodeArgs(bundle.getBoolean("isByEmail"))
    }
}
