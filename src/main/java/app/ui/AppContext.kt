package app.ui

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.View
import theme.ColorScheme

/**
 * App-context wrapper handed out by Koin: the application context with the store's colours,
 * strings, checkout flow and analytics.
 */
class AppContext(private val context: Context) {
    // region Members
    private val colors = ColorScheme()
    /**
     * appConfig and getColors return the same ColorScheme, made once per AppContext.
     */
    val appConfig: ColorScheme
        get() = colors
    val strings: Resources
        get() = context.resources
    /**
     * Koin holds AppContext as a single, so every screen shares this flow and these analytics.
     */
    val checkoutFlow = CheckoutFlow()
    val analytics = Analytics()
    // endregion

    fun isRtlLanguage(): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    fun appContext(): Context = context

    fun getColors(): ColorScheme = colors

    /**
     * Where the current checkout was started from.
     */
    class CheckoutFlow {
        /**
         * Null until the first setOrigin. Each later call overwrites the last origin.
         */
        var lastOrigin: String? = null

        fun setOrigin(origin: String) {
            lastOrigin = origin
        }
    }

    /**
     * Logged events, in order.
     */
    class Analytics {
        /**
         * Grows with every logged event. Nothing in this class removes from it.
         */
        val events = mutableListOf<String>()

        fun logEvent(name: String) {
            events.add(name)
            Log.d("Analytics", name)
        }
    }
}
