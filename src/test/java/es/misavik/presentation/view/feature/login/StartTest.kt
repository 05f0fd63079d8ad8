/*
 * Checks the basic login path. The chosen server name is shown, and a valid login starts
 * MainActivity with its corridor menu and a four-tab bottom bar. A wrong password keeps the login
 * screen and shows an error dialog.
 */
package es.misavik.presentation.view.feature.login

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.login.activity.LoginActivity
import es.misavik.presentation.view.feature.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : ScreenTest() {

    @Test
    fun seededWorkerLogsInToTheMainMenu() {
        app.start().useStandIn()
        assertEquals("Stand-in", app.find<TextView>(R.id.edittext_server).text.toString())
        app.logIn("picker", "picker")
        // The shadow's queue holds an intent once login moves on, and followStartedActivity then
        // makes app.activity the started MainActivity.
        app.waitFor("MainActivity") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        app.followStartedActivity()
        assertTrue(app.activity is MainActivity)

        val menu = app.rows(app.find<RecyclerView>(R.id.pasilleros_items))
        assertTrue(menu.toString(), menu.any { it.contains(app.activity.getString(R.string.titlePickers)) })
        // The bottom bar must have exactly four tabs.
        assertEquals(4, app.find<BottomNavigationView>(R.id.main_bottom_navigation).menu.size())
    }

    @Test
    fun wrongPasswordStaysOnLoginWithTheError() {
        app.start().useStandIn().logIn("picker", "wrong")
        app.waitFor("the error dialog") { app.dialog().isShowing }
        assertTrue(app.activity is LoginActivity)
        val shown = app.texts(app.dialogView()).joinToString(" ")
        // Either text passes: the server's Unauthorized answer or the app's own user-error string.
        assertTrue(shown, shown.contains("Unauthorized") || shown.contains(app.activity.getString(R.string.messageUserError)))
    }
}
