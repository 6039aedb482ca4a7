package app.checkout.repository

import app.ui.AppContext

/**
 * The app's session, over the app context.
 */
class AppSessionRepository(private val appContextWrapper: AppContext)
