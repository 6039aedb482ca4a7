/*
 * Checks what the activity shows right after a normal start and whether its dependency graph is
 * complete. One test asserts the home destination and a visible bottom bar, then prints the
 * visible view tree; the other resolves every Koin definition registered once the activity has
 * started.
 */
package com.elnevik.storefrontapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.elnevik.storefrontapp.ui.AppActivity
import com.makane.nabakrash.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start: AppActivity under Robolectric, as Android starts it. Also the README's start
 * command, which prints what the activity shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppActivityTest {

    @Test
    fun startsOnTheHomeDestinationAndPrintsWhatItShows() {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val navController = NavHostFragment.findNavController(activity.getNavHostFragment())

        assertEquals(R.id.fashionHomeFragment, navController.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNav).visibility)
        println("AppActivity shows destination ${activity.resources.getResourceEntryName(navController.currentDestination!!.id)}:")
        printViews(activity.window.decorView, "  ")
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheModuleResolves() {
        Robolectric.buildActivity(AppActivity::class.java).setup()
        val koin = GlobalContext.get()
        // Each registered instance factory holds its bean definition; distinct removes repeats
        // where one definition is reachable under more than one key.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()

        // Resolving by primary type and qualifier builds each instance, so a definition whose own
        // dependencies cannot be resolved makes the test fail with Koin's exception.
        definitions.forEach { assertNotNull(koin.get<Any>(it.primaryType, it.qualifier)) }
    }

    /**
     * One line per visible view, indented two more spaces for each level, giving the class, the id
     * entry name when set and the text of text views; a view that is not visible is skipped
     * together with its whole subtree.
     */
    private fun printViews(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) " #" + view.resources.getResourceEntryName(view.id) else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println(indent + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
    }
}
