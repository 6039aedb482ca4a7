/*
 * Drives a four-field verification code screen. Each digit field reports its text changes, which
 * move focus forward and tint the filled field. Once the fourth field is filled and the others
 * hold text, the joined code is submitted to the shared VerificationViewModel. The view model
 * answers through LiveData: a phone number to show, a resend countdown in seconds, and a store
 * mode that decides where to go next. A null store mode clears the fields for another try, while a
 * set one sends the user to checkout or back through the back stack.
 */
package com.elnevik.storefrontapp.ui.auth

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.BaseScreenFragment
import app.ui.BaseViewModel
import com.makane.nabakrash.R
import com.elnevik.storefrontapp.data.store.models.EnumStoreMode
import databinding.FragmentVerifyVerificationCodeBinding
import extensions.textChanges
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import verification.PasteBlockingCallback
import verification.VerificationViewModel
import verification.VerifyVerificationCodeArgs
import verification.VerifyVerificationCodeFragmentDirections
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VerifyVerificationCodeFragment : BaseScreenFragment() {
    /**
     * Obtained with Koin's sharedViewModel, so the instance is scoped to the host activity and its
     * state is shared with other fragments there that request the same type.
     */
    val viewModel by sharedViewModel<VerificationViewModel>()
    override val stateViewModel: BaseViewModel? get() = viewModel
    /**
     * Supplies isByEmail, which picks both the submit mode and the exit route, and is passed whole
     * to resendCode.
     */
    val args by navArgs<VerifyVerificationCodeArgs>()

    /**
     * Assigned in onCreateView; any access before that throws, so every view method below relies
     * on onCreateView having run first.
     */
    private lateinit var binding: FragmentVerifyVerificationCodeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentVerifyVerificationCodeBinding.inflate(inflater, container, false).let {
            binding = it; it.root
        }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.setAppConfig(appContextWrapper.appConfig)
        bindScreenState(binding.screenState)

        viewModel.storeMode.observe(viewLifecycleOwner) { navigateByStoreMode(it) }
        viewModel.phoneNumber.observe(viewLifecycleOwner) { showPhoneNumber(it) }
        binding.continueBtn.setOnClickListener { verifyCode() }

        // One callback instance blocks the action-mode menus on the second to fourth fields. num1
        // is left without it, so a full code pasted into num1 is spread out by
        // distributeCodeToFields.
        val pasteBlocker = PasteBlockingCallback()
        binding.num2.run {
            customSelectionActionModeCallback = pasteBlocker
            customInsertionActionModeCallback = pasteBlocker

        }
        binding.num3.run {
            customSelectionActionModeCallback = pasteBlocker
            customInsertionActionModeCallback = pasteBlocker
        }
        binding.num4.run {
            customSelectionActionModeCallback = pasteBlocker
            customInsertionActionModeCallback = pasteBlocker

        }

        binding.num1.textChanges().observe(viewLifecycleOwner) { text ->
            distributeCodeToFields(text)
        }

        binding.num2.textChanges().observe(viewLifecycleOwner) { text ->
            onSecondDigitChanged(text)
        }

        binding.num3.textChanges().observe(viewLifecycleOwner) { text ->
            onThirdDigitChanged(text)
        }

        binding.num4.textChanges().observe(viewLifecycleOwner) { text ->
            onLastDigitChanged(text)
        }

        // The prefix is read once here and reused on every countdown tick to build the timer text.
        val didNotReceiveMessageText = getString(R.string.didn_t_receive_a_verification_code)
        viewModel.resendTimer.observe(viewLifecycleOwner) { updateResendTimer(didNotReceiveMessageText, it) }
        binding.resendCode.setOnClickListener { viewModel.resendCode(args) }
        binding.toolbarLayout.btnBack.setOnClickListener { onBackRequested() }
        // Pops only this screen, returning to whichever screen pushed it so the phone can be
        // edited.
        binding.changePhone.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Filling the second field moves focus to the third and tints it; clearing it only resets the
     * tint and leaves focus where it is.
     */
    private fun onSecondDigitChanged(digitText: String) {
        if (digitText.isNotEmpty()) {
            binding.num3.requestFocus()
            binding.num2.setBackgroundResource(R.drawable.rect_rounded_pink_7_dp)
        } else {
            binding.num2.setBackgroundResource(R.drawable.rect_rounded_7_dp)
        }
    }
    private fun onThirdDigitChanged(digitText: String) {
        if (digitText.isNotEmpty()) {
            binding.num4.requestFocus()
            binding.num3.setBackgroundResource(R.drawable.rect_rounded_pink_7_dp)

        } else {
            binding.num3.setBackgroundResource(R.drawable.rect_rounded_7_dp)
        }
    }

    // Spreads a code entered at once into the first field across the digit fields
    private fun distributeCodeToFields(digitText: String) {
        // Only input longer than one character is split. A single digit keeps its text, and input
        // longer than four characters matches no branch and stays as entered.
        if (digitText.length > 1) {
            when (digitText.length) {
                1 -> binding.num1.setText(digitText[0].toString())
                2 -> {
                    binding.num1.setText(digitText[0].toString())
                    binding.num2.setText(digitText[1].toString())
                }
                3 -> {
                    binding.num1.setText(digitText[0].toString())
                    binding.num2.setText(digitText[1].toString())
                    binding.num3.setText(digitText[2].toString())
                }
                4 -> {
                    binding.num1.setText(digitText[0].toString())
                    binding.num2.setText(digitText[1].toString())
                    binding.num3.setText(digitText[2].toString())
                    binding.num4.setText(digitText[3].toString())
                }
            }
        }
        // For example, pasting 1234 sets all four fields, then focus still lands on num2 and num1
        // is tinted.
        if (digitText.isNotEmpty()) {
            binding.num2.requestFocus()
            binding.num1.setBackgroundResource(R.drawable.rect_rounded_pink_7_dp)
        } else {
            binding.num1.setBackgroundResource(R.drawable.rect_rounded_7_dp)
        }
    }

    /**
     * Every field must hold text before the code is submitted. Typing the last digit with the
     * others filled submits without tapping continue; if an earlier digit is missing, submission
     * is left to the button.
     */
    private fun onLastDigitChanged(text: String) {
        if (text.isNotEmpty()) {
            binding.num4.setBackgroundResource(R.drawable.rect_rounded_pink_7_dp)
            if (binding.num1.text.length > EMPTY_LENGTH) {
                if (binding.num2.text.length > EMPTY_LENGTH) {
                    if (binding.num3.text.length > EMPTY_LENGTH) {
                        if (binding.num4.text.length > EMPTY_LENGTH) {
                            verifyCode()
                        }
                    }

                }
            }
        } else {
            binding.num4.setBackgroundResource(R.drawable.rect_rounded_7_dp)
        }
    }

    private fun showPhoneNumber(phone: String?) {
        binding.phone.text = phone
    }

    /**
     * Joins the fields in order, so digits 1, 2, 3, 4 submit "1234"; an empty field adds nothing
     * and gives a shorter string.
     */
    fun verifyCode() {
        viewModel.submitCode(
            args.isByEmail,
            "${binding.num1.text}${binding.num2.text}${binding.num3.text}${binding.num4.text}"
        )
    }

    private fun updateResendTimer(
        didNotReceiveMessageText: String,
        seconds: Int?
    ) {
        // Zero ends the countdown: the timer shows only the prefix and resend is enabled again.
        if (seconds == 0) {
            binding.timer.setText(R.string.didn_t_receive_a_verification_code)
            binding.resendCode.isEnabled = true
        } else {
            binding.resendCode.isEnabled = false
            // Every other value, null included, reaches the seconds!! below, so the view model
            // must emit a non-null count here.
            val formatter = SimpleDateFormat("mm:ss", Locale.ENGLISH)
            // The cleared, lenient calendar rolls extra seconds into minutes, so 90 formats as
            // 01:30. Calendar and formatter both use the default time zone, so its offset cancels
            // out. Counts of an hour or more wrap, so 3600 shows 00:00.
            val calendar: Calendar = Calendar.getInstance().apply {
                clear()
                set(Calendar.SECOND, seconds!!)
            }
            val result = formatter.format(calendar.time)
            // The bold span starts after the prefix and its separating space and covers exactly
            // the time, so for "...code 01:30" it bolds "01:30".
            binding.timer.text = SpannableString.valueOf("$didNotReceiveMessageText $result").apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    didNotReceiveMessageText.length + 1,
                    didNotReceiveMessageText.length + 1 + result.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    private fun navigateByStoreMode(storeMode: EnumStoreMode?) {
        // A null mode resets the form: all four fields are emptied and focus returns to the first.
        if (storeMode == null) {
            binding.num1.text.clear()
            binding.num2.text.clear()
            binding.num3.text.clear()
            binding.num4.text.clear()
            binding.num1.requestFocus()
        } else {
            findNavController().run {
                if (args.isByEmail) {
                    // Popping up to loginByEmailFragment inclusive removes the login screens, so
                    // Back from checkout does not return to them.
                    val navOptions =
                        NavOptions.Builder().setPopUpTo(R.id.loginByEmailFragment, true).build()

                    if (storeMode == EnumStoreMode.STANDARD) {
                        // The standard checkout is entered with its origin set first; other modes
                        // go to the plain checkout without it.
                        appContextWrapper.checkoutFlow.setOrigin("initial_checkout")
                        navigate(
                            VerifyVerificationCodeFragmentDirections.actionVerifyVerificationCodeFragmentToStandardCheckoutFragment(),
                            navOptions
                        )
                    } else {
                        navigate(
                            VerifyVerificationCodeFragmentDirections.actionVerifyVerificationCodeFragmentToCheckoutFragment(),
                            navOptions
                        )
                    }
                } else {
                    // For phone login the screen unwinds instead of navigating. popBackStack
                    // returns false when loginByEmailFragment is not on the stack, and only then
                    // is loginByPhoneNumberFragment popped inclusively.
                    if (!popBackStack(R.id.loginByEmailFragment, true)) {
                        popBackStack(R.id.loginByPhoneNumberFragment, true)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A field counts as filled when its text length exceeds this.
         */
        const val EMPTY_LENGTH = 0
    }
}
