/*
 * Builds the verification screen's navigation actions, one leading to the standard checkout and
 * one to the checkout. Each action carries only its action id and no arguments.
 */
package verification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.makane.nabakrash.R

/**
 * Actions of the verifyVerificationCodeFragment destination.
 */
object VerifyVerificationCodeFragmentDirections {
    fun actionVerifyVerificationCodeFragmentToStandardCheckoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_verifyVerificationCodeFragment_to_standardCheckoutFragment)

    fun actionVerifyVerificationCodeFragmentToCheckoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_verifyVerificationCodeFragment_to_checkoutFragment)
}
