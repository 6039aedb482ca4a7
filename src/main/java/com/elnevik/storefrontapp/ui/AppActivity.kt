package com.elnevik.storefrontapp.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.listener.AppListener
import com.garvatro.android_sdk.View.MultiCallbackHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.makane.nabakrash.R

/**
 * The launcher activity: hosts the screens in its NavHostFragment, with a bottom navigation bar,
 * and does what the screens ask of their host.
 */
class AppActivity : AppCompatActivity(), AppListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app)
        findViewById<BottomNavigationView>(R.id.bottomNav).setOnItemSelectedListener(MultiCallbackHandler(this))
    }

    /**
     * The layout must hold the nav host; without it this throws.
     */
    fun getNavHostFragment(): Fragment = supportFragmentManager.findFragmentById(R.id.navHost)!!

    private val navController: NavController
        get() = NavHostFragment.findNavController(getNavHostFragment())

    // region AppListener
    override fun setupToolbar(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)
    }

    override fun showLoading() {
        findViewById<View>(R.id.loading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<View>(R.id.loading).visibility = View.GONE
    }

    /**
     * A requested loading is shown at once.
     */
    override fun requestLoading() = showLoading()

    /**
     * Shows the current destination anew, so that its screen loads again.
     */
    override fun requestRetry() {
        // With nothing on the back stack there is nothing to reload.
        val entry = navController.currentBackStackEntry ?: return
        // Pop before navigating, so the reloaded screen replaces the old one instead of stacking
        // on it.
        navController.popBackStack()
        // The old entry's arguments are reused, so the screen loads with the same input.
        navController.navigate(entry.destination.id, entry.arguments)
    }

    /**
     * Goes back as the back key does: the nav host pops a screen, or the activity finishes.
     */
    override fun requestBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun requestSearch() {
        navController.navigate(R.id.allProductsFragment)
    }

    override fun requestEmpty() {
        // Returns to the fashion home screen and keeps it. If it is not on the stack, nothing is
        // popped.
        navController.popBackStack(R.id.fashionHomeFragment, false)
    }

    /**
     * Leaves the screen; the activity finishes when no screen is left to return to.
     */
    override fun requestClose() {
        if (!navController.popBackStack()) finish()
    }

    /**
     * Nothing to do for a plain action here.
     */
    override fun requestAction() = Unit
    // endregion
}
