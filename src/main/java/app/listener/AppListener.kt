package app.listener

import androidx.appcompat.widget.Toolbar

/**
 * What a screen asks of the activity that hosts it.
 */
interface AppListener {
    /**
     * Takes a nullable toolbar. The interface leaves it to the host to handle null.
     */
    fun setupToolbar(toolbar: Toolbar?)

    fun showLoading()

    fun hideLoading()

    fun requestLoading()

    fun requestRetry()

    fun requestBack()

    fun requestSearch()

    fun requestEmpty()

    fun requestClose()

    fun requestAction()
}
