/*
 * Drives a four-field verification code entry screen, where each field holds one character and
 * filling one field enables and focuses the next. Text observers on num1 to num3 keep that chain
 * going, and the observer on num4 submits automatically once all four fields are filled. The
 * activity-scoped view model answers through LiveData: a store mode value decides whether to leave
 * the screen or reset the fields, the phone number is shown as text, and the resend timer drives a
 * countdown label. The lateinit binding is created in onCreateView, and everything after that
 * reads it.
 */
package com.elnevik.storefrontapp.fashion.auth

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.BaseScreenFragment
import app.ui.BaseViewModel
import databinding.FashionVerifyVerificationCodeBinding
import com.makane.nabakrash.R
import com.elnevik.storefrontapp.data.store.models.EnumStoreMode
import auth.CodeDigitSetter
import auth.FashionVerifyVerificationCodeViewModel
import auth.NoPasteActionModeCallback
import auth.VerifyVerificationCodeArgs
import utils.hideKeyboard
import utils.observeText
import utils.showKeyboard
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FashionVerifyVerificationCodeFragment :
    BaseScreenFragment() {


    private lateinit var binding: FashionVerifyVerificationCodeBinding
    /**
     * Obtained with Koin's sharedViewModel, so the instance belongs to the activity rather than
     * this fragment and can outlive it.
     */
    private val viewModel: FashionVerifyVerificationCodeViewModel by sharedViewModel()

    private val args by navArgs<VerifyVerificationCodeArgs>()

    override val stateViewModel: BaseViewModel? get() = viewModel

    /**
     * Reads isFromCheckout from the navigation arguments on each call, and both the continue
     * button and the auto-submit in onCodeTextChanged use this path.
     */
    private fun verifyCode() {
        val isFromCheckout = args.isFromCheckout
        // Joins the fields in order num1 to num4, so "1", "2", "3", "4" gives "1234". An empty
        // field simply drops out, which makes the string shorter rather than padding it.
        val code = "${binding.num1.text}${binding.num2.text}${binding.num3.text}${binding.num4.text}"

        viewModel.submitCode(isFromCheckout, code)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment returns the root itself. The
        // binding must exist before onViewCreated and onResume, which both use it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fashion_verify_verification_code,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the showKeyboard call in onResume, so the keyboard opened for code entry does
        // not stay up after the fragment is destroyed.
        hideKeyboard(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Focus goes back to the first field on every resume, not just the first one, so returning
        // to the screen always restarts typing at num1.
        binding.num1.requestFocus()
        showKeyboard(requireActivity())
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.strings = appContextWrapper.strings
        bindScreenState(binding.screenState)
        binding.root.clearFocus()

        fun showPhone(phone: String?) {
            binding.phone.text = phone
        }
        fun onStoreModeChanged(mode: EnumStoreMode?) {
            // A non-null mode leaves the screen. A null mode keeps the user here, empties all four
            // fields and puts focus back on num1 for another attempt.
            if (mode != null) {
                val navController = findNavController()
                val isFromCheckout = args.isFromCheckout

                if (isFromCheckout) {
                    val builder = NavOptions.Builder()
                    // The popUpTo is inclusive, so the email login destination is removed from the
                    // back stack together with everything above it before checkout opens.
                    builder.setPopUpTo(R.id.loginByEmailFashionFragment, true)
                    appContextWrapper.analytics.logEvent("initial_checkout")
                    val options = builder.build()
                    navController.navigate(
                        R.id.action_verifyVerificationCodeFashionFragment_to_fashionCheckoutFragment,
                        Bundle(),
                        options
                    )
                } else {
                    // popBackStack returns false when the email login destination is not on the
                    // back stack. In that case the phone login destination is popped instead.
                    val popSuccess = navController.popBackStack(R.id.loginByEmailFashionFragment, true)
                    if (!popSuccess) {
                        navController.popBackStack(R.id.loginByPhoneNumberFashionFragment, true)
                    }
                }
            } else {
                this.binding.num1.text.clear()
                this.binding.num2.text.clear()
                this.binding.num3.text.clear()
                this.binding.num4.text.clear()
                this.binding.num1.requestFocus()
            }
        }
        // Spreads a pasted code over the digit fields
        fun distributeCodeDigits(code: String) {
            binding.run {
                // Only strings of two or more characters are spread, and lengths above four match
                // no branch, so nothing is spread for them. Each setDigit call gets the whole code
                // and a position index, with indexes 0 to 3 going to num1 to num4.
                if (code.length > 1) {
                    when (code.length) {
                        1 -> CodeDigitSetter.setDigit(
                            value = code,
                            positionIndex = 0,
                            editTextToSet = num1
                        )
                        2 -> {
                            CodeDigitSetter.setDigit(value = code, positionIndex = 0, editTextToSet = num1)
                            CodeDigitSetter.setDigit(value = code, positionIndex = 1, editTextToSet = num2)
                        }
                        3 -> {
                            CodeDigitSetter.setDigit(value = code, positionIndex = 0, editTextToSet = num1)
                            CodeDigitSetter.setDigit(value = code, positionIndex = 1, editTextToSet = num2)
                            CodeDigitSetter.setDigit(value = code, positionIndex = 2, editTextToSet = num3)
                        }
                        4 -> {
                            CodeDigitSetter.setDigit(value = code, positionIndex = 0, editTextToSet = num1)
                            CodeDigitSetter.setDigit(value = code, positionIndex = 1, editTextToSet = num2)
                            CodeDigitSetter.setDigit(value = code, positionIndex = 2, editTextToSet = num3)
                            CodeDigitSetter.setDigit(value = code, positionIndex = 3, editTextToSet = num4)
                        }
                    }
                }

            }
            // Runs for every change to num1, whether typed or pasted. Any non-empty num1 unlocks
            // num2 and moves focus to it, and clearing num1 locks num2 again.
            if (code.isNotEmpty()) {
                binding.num2Enabled = true
                binding.num2.requestFocus()
            } else {
                binding.num2Enabled = false
            }
        }
        viewModel.storeMode.observe(viewLifecycleOwner, ::onStoreModeChanged)

        viewModel.phoneNumber.observe(viewLifecycleOwner, ::showPhone)

        binding.continueBtn.setOnClickListener { verifyCode() }

        binding.run {
            // One callback instance serves both the selection and insertion menus of num2 to num4.
            // num1 keeps its default menus, so its observer is the one that handles a
            // multi-character code.
            val listener = NoPasteActionModeCallback()
            num2.customSelectionActionModeCallback = listener
            num2.customInsertionActionModeCallback = listener

            num3.customSelectionActionModeCallback = listener
            num3.customInsertionActionModeCallback = listener

            num4.customSelectionActionModeCallback = listener
            num4.customInsertionActionModeCallback = listener
        }

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed, even
        // if the fragment itself remains.
        observeText(binding.num1).observe(viewLifecycleOwner, ::distributeCodeDigits)

        // Moves the chain on from num2 to num3 in the same way that num1 moves it on to num2.
        fun onNum2TextChanged(code: String) {
            if (code.isNotEmpty()) {
                binding.num3Enabled = true
                binding.num3.requestFocus()
            } else {
                binding.num3Enabled = false
            }
        }

        observeText(binding.num2).observe(viewLifecycleOwner, ::onNum2TextChanged)

        fun onNum3TextChanged(code: String) {
            if (code.isNotEmpty()) {
                binding.run {
                    num4Enabled = true
                    num4.requestFocus()
                }
            } else {
                binding.run {
                    num4Enabled = false
                }
            }
        }

        observeText(binding.num3).observe(viewLifecycleOwner, ::onNum3TextChanged)

        // Submits the code once all four digits are filled
        fun onCodeTextChanged(code: String) {
            // Here continueEnabled depends only on num4. Auto-submit also checks the other three
            // fields, because num4 can be non-empty while an earlier field has been cleared.
            binding.run {
                if (code.isNotEmpty()) {
                    continueEnabled = true
                    if (num1.text.isNotEmpty() && num2.text.isNotEmpty() &&
                        num3.text.isNotEmpty() && num4.text.isNotEmpty()
                    ) {
                        verifyCode()
                    }
                } else {
                    continueEnabled = false
                }
            }
        }

        observeText(binding.num4).observe(viewLifecycleOwner, ::onCodeTextChanged)

        // The template is read once, and it is both the prefix of the countdown text and the plain
        // label shown when the timer reaches zero.
        val template = getString(R.string.didn_t_receive_a_verification_code)
        fun updateResendTimer(timerValue: Int) {
            if (timerValue != 0) { // disable resend and update timer
                binding.run {
                    resendCode.isEnabled = false

                    // After clear(), setting SECOND to the timer value lets the lenient calendar
                    // carry extra seconds into minutes, so 75 is formatted as "01:15". Only
                    // minutes and seconds are printed, so 3600 would show "00:00".
                    val sdf = SimpleDateFormat("mm:ss", Locale.ENGLISH)
                    val calendar = Calendar.getInstance()
                    calendar.clear()
                    calendar.set(Calendar.SECOND, timerValue)

                    val timeString = sdf.format(calendar.time)
                    val spannableString =
                        SpannableString.valueOf("$template $timeString")
                    val styleSpan = StyleSpan(Typeface.BOLD)
                    // Only the time part is bolded: its span starts after the separating space.
                    // For example, with a 30-character template and "01:15", the span covers
                    // indexes 31 to 36.
                    spannableString.setSpan(
                        styleSpan,
                        template.length + 1,
                        template.length + 1 + timeString.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    binding.run {
                        timer.text = spannableString
                    }
                }
            } else {
                // Zero is the only value that re-enables resend. The label then switches back to
                // the template text with no time and no bold span.
                binding.run {
                    // enable resend and set text to didn't receive a vc
                    timer.setText(R.string.didn_t_receive_a_verification_code)
                    resendCode.isEnabled = true
                }
            }
        }

        // Each value emitted by the view model updates the label, so how fast the countdown moves
        // depends entirely on how often resendTimer emits.
        viewModel.resendTimer.observe(viewLifecycleOwner, ::updateResendTimer)

        // Resending passes the same isFromCheckout flag as submitting, so the view model receives
        // the same context for both requests.
        binding.resendCode.setOnClickListener { viewModel.resendCode(args.isFromCheckout) }
        binding.toolbarLayout.imgIcon.setOnClickListener { onBackRequested() }

        binding.changePhone.setOnClickListener { viewModel.onChangePhoneNumberClick() }
    }


    companion object {

        const val HIDE_REQUIRED_IN_MOBILE_FRAGMENT = "HIDE_REQUIRED_IN_MOBILE_FRAGMENT"

    }
}
