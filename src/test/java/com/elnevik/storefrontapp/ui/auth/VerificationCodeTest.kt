/*
 * Opens each verification code screen through the app's navigation with a code already sent. It
 * types into the four one-digit fields and checks focus movement, field backgrounds, the countdown
 * text, resend, and where a correct code leads. The main looper's clock is advanced by set numbers
 * of seconds to drive the countdown. Every run builds a new activity, so the nav controller,
 * backend and app context are looked up through getters on each use rather than held in fields.
 */
package com.elnevik.storefrontapp.ui.auth

import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.ui.AppContext
import backend.StoreBackend
import com.elnevik.storefrontapp.data.store.models.EnumStoreMode
import com.elnevik.storefrontapp.ui.AppActivity
import com.makane.nabakrash.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Both verification code screens from AppActivity's start, reached as their login screens reach
 * them once a code is sent; the code is read from the backend stand-in, as from the message.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationCodeTest {
    /**
     * Reassigned by open on every run, which is why nav reaches it through a getter.
     */
    private lateinit var activity: AppActivity
    private val nav get() = NavHostFragment.findNavController(activity.getNavHostFragment())
    private val backend get() = GlobalContext.get().get<StoreBackend>()
    private val nums = listOf(R.id.num1, R.id.num2, R.id.num3, R.id.num4)
    /**
     * Each screen list holds the login destination, the code destination and that screen's back
     * button id, in that order; tests read them as screen[0], screen[1] and screen[2].
     */
    private val standard = listOf(R.id.loginByEmailFragment, R.id.verifyVerificationCodeFragment, R.id.btnBack)
    private val fashion = listOf(R.id.loginByEmailFashionFragment, R.id.verifyVerificationCodeFashionFragment, R.id.imgIcon)

    private fun v(id: Int) = activity.findViewById<TextView>(id)
    /**
     * Advances the main looper's clock by the given seconds and runs what became due, so delayed
     * timer posts within that time fire.
     */
    private fun idle(seconds: Long = 0) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)
    private fun field(i: Int) = v(nums[i])
    private fun type(i: Int, text: CharSequence) {
        field(i).text = text
        idle()
    }
    /**
     * After a rejected code every field is empty and focus is back on the first one.
     */
    private fun assertCleared() {
        nums.forEach { assertEquals("", v(it).text.toString()) }
        assertTrue(field(0).isFocused)
    }

    /**
     * The code is sent before navigating, so the screen opens with one waiting. Navigating to the
     * login first puts it under the code screen on the back stack. The boolean argument is passed
     * under the given name.
     */
    private fun open(screen: List<Int>, arg: String, value: Boolean) {
        activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        backend.sendCode("+96550000001")
        nav.navigate(screen[0])
        nav.navigate(screen[1], bundleOf(arg to value))
        idle()
    }

    @Test
    fun standardScreenSignsInByEmailToTheStandardCheckout() {
        open(standard, "isByEmail", true)
        backend.storeMode = EnumStoreMode.STANDARD
        assertEquals("+96550000001", v(R.id.phone).text.toString())
        "123".forEachIndexed { i, digit ->
            type(i, digit.toString())
            assertTrue(field(i + 1).isFocused)
            assertEquals(R.drawable.rect_rounded_pink_7_dp, shadowOf(field(i).background).createdFromResId)
        }
        // Continue with only three digits does not sign in: the fields clear and the first one
        // returns to the plain background.
        v(R.id.continueBtn).performClick()
        idle()
        assertCleared()
        assertEquals(R.drawable.rect_rounded_7_dp, shadowOf(field(0).background).createdFromResId)

        // Sixty seconds runs the countdown out, which is what enables resend.
        idle(60)
        val sent = backend.sentCode
        v(R.id.resendCode).performClick()
        // Resend gets a new code from the backend and disables itself again.
        assertNotSame(sent, backend.sentCode)
        assertFalse(v(R.id.resendCode).isEnabled)
        // The whole code typed into the first field signs in at once, without continue.
        type(0, backend.sentCode!!)
        // With the store mode set to STANDARD, the email login leads to the standard checkout with
        // home below it, and the checkout origin is recorded.
        assertEquals(R.id.standardCheckoutFragment, nav.currentDestination!!.id)
        assertEquals(R.id.fashionHomeFragment, nav.previousBackStackEntry!!.destination.id)
        assertEquals("initial_checkout", GlobalContext.get().get<AppContext>().checkoutFlow.lastOrigin)
    }

    @Test
    fun fashionScreenSignsInByPhoneAndPopsTheLogin() {
        open(fashion, "isFromCheckout", false)
        val code = backend.sentCode!!
        // A code of the same length with every digit raised by one, wrapping 9 to 0, so it never
        // matches; e.g. 1239 becomes 2340.
        type(0, code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        assertCleared()
        // After a rejected code the later fields and continue stay disabled.
        assertFalse(field(1).isEnabled || v(R.id.continueBtn).isEnabled)
        // A field is enabled and focused only once the one before it is filled; the last digit
        // signs in without continue.
        code.forEachIndexed { i, digit ->
            if (i > 0) assertTrue(field(i).isEnabled && field(i).isFocused)
            type(i, digit.toString())
        }
        assertEquals(R.id.fashionHomeFragment, nav.currentDestination!!.id)
    }

    @Test
    fun rightCodeGoesWhereTheArgsAndStoreModeSay() {
        // Each case gives the login and code screens, the argument passed, and the destination a
        // correct code must reach.
        for ((screen, arg, to) in listOf(
            Triple(standard, "isByEmail" to true, R.id.checkoutFragment),
            Triple(listOf(R.id.loginByPhoneNumberFragment, standard[1]), "isByEmail" to false, R.id.fashionHomeFragment),
            Triple(fashion, "isFromCheckout" to true, R.id.fashionCheckoutFragment)
        )) {
            open(screen, arg.first, arg.second)
            type(0, backend.sentCode!!)
            assertEquals(to, nav.currentDestination!!.id)
            // getBackStackEntry throws when the destination is not on the back stack, so failure
            // means the login was removed.
            assertTrue(runCatching { nav.getBackStackEntry(screen[0]) }.isFailure)
        }
        // After all three runs the analytics list holds just the checkout origin event.
        assertEquals(listOf("initial_checkout"), GlobalContext.get().get<AppContext>().analytics.events)
    }

    @Test
    fun timerShowsTheTimeInBoldAndEnablesResendAtZero() {
        for (screen in listOf(standard, fashion)) {
            open(screen, "isByEmail", false)
            val prefix = activity.getString(R.string.didn_t_receive_a_verification_code)
            // At the start the timer reads 01:00 and after 59 seconds 00:01; only the time lies in
            // the single bold span, and resend stays disabled throughout.
            for ((wait, time) in listOf(0L to "01:00", 59L to "00:01")) {
                idle(wait)
                val text = v(R.id.timer).text as Spanned
                val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
                assertEquals("$prefix $time", text.toString())
                assertEquals(time, text.substring(text.getSpanStart(bold), text.getSpanEnd(bold)))
                assertFalse(v(R.id.resendCode).isEnabled)
            }
            // The last second ends the countdown: the time is dropped from the text and resend
            // becomes enabled.
            idle(1)
            assertEquals(prefix, v(R.id.timer).text.toString())
            assertTrue(v(R.id.resendCode).isEnabled)
        }
    }

    @Test
    fun changePhoneAndBackReturnToTheLogin() {
        // Both the change phone button and each screen's own back button return to the login the
        // code screen was opened from.
        for (screen in listOf(standard, fashion)) for (button in listOf(R.id.changePhone, screen[2])) {
            open(screen, "isByEmail", false)
            v(button).performClick()
            idle()
            assertEquals(screen[0], nav.currentDestination!!.id)
        }
    }
}
