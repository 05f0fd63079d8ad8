/*
 * Tests the login screen against the server store. A successful sign-in marks the worker as
 * operator, writes one device log and fills the user preferences. Remembered credentials survive
 * restarts until the remember text clears them. Device and version checks can stop or delay the
 * move to MainActivity. started is the Robolectric shadow of the application, and its queue of
 * started activities shows whether login moved on.
 */
package es.misavik.presentation.view.feature.login

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.login.activity.LoginActivity
import es.misavik.presentation.view.feature.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest : ScreenTest() {
    /**
     * This is a getter, so each use reads the application's current queue of started intents.
     */
    private val started get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Joins every dialog text with spaces, so a check can match a phrase in any of the dialog's
     * views.
     */
    private fun shown() = app.texts(app.dialogView()).joinToString(" ")

    private fun button(id: Int) = app.find<TextView>(id, app.dialogView())

    @Test
    fun signInRegistersTheOperatorAndTheDeviceAndKeepsTheWorker() {
        app.startLoggedIn()
        assertTrue(app.activity is MainActivity)

        val worker = server.store.workers.first { it.user == "picker" }
        assertTrue(worker.isOperator)
        val log = server.store.deviceLog.single()
        // There is one log entry, for worker 1, carrying the app name, the version and the device
        // id that the login sent.
        assertEquals(listOf(1, "Misavik", "9.3.1", "phone-authorized-01"), listOf(log.workerId, log.app, log.version, log.androidId))
        val prefs = app.activity.getSharedPreferences("es.misavik.user.prefs", Context.MODE_PRIVATE)
        assertEquals("1", prefs.getString("userFk", null))
        // A default of -1 makes a missing key fail the comparison instead of passing as 0.
        assertEquals(listOf(1, 60, 1, 3), listOf("sectorFk", "warehouseFk", "printerFk", "operatorNumberOfWagons").map { prefs.getInt(it, -1) })
        assertEquals("Zebra altillo", prefs.getString("printername", null))
    }

    @Test
    fun rememberedCredentialsComeBackUntilTheRememberTextClearsThem() {
        app.start().useStandIn()
        app.find<Switch>(R.id.switch_remember).isChecked = true
        app.logIn("picker", "picker")
        // peek leaves the intent in the queue and nothing follows it, so the next start opens the
        // login screen again.
        app.waitFor("MainActivity") { started.peekNextStartedActivity() != null }

        app.start()
        // After the restart both fields come back filled from the remembered credentials.
        assertEquals("picker", app.find<TextView>(R.id.edittext_username).text.toString())
        assertEquals("picker", app.find<TextView>(R.id.edittext_password).text.toString())
        assertTrue(app.find<Switch>(R.id.switch_remember).isChecked)

        // The remember text clears both fields and unchecks the switch, and the password stays
        // empty after another restart.
        app.click(R.id.textview_remember_password)
        assertEquals("", app.find<TextView>(R.id.edittext_username).text.toString())
        assertEquals("", app.find<TextView>(R.id.edittext_password).text.toString())
        assertFalse(app.find<Switch>(R.id.switch_remember).isChecked)
        app.start()
        assertEquals("", app.find<TextView>(R.id.edittext_password).text.toString())
    }

    @Test
    fun aDeviceTheServerRefusesGetsItsMessageAndStays() {
        // The server refuses this device id, its message comes in a dialog, and OK leaves the user
        // on login.
        app.start(androidId = "phone-refused-01").useStandIn().logIn("picker", "picker")
        app.waitFor("the refusal") { app.dialog().isShowing && shown().contains("ask IT") }
        button(R.id.custom_dialog_button_ok).performClick()
        app.idle()
        assertTrue(app.activity is LoginActivity)
        assertNull(started.peekNextStartedActivity())
        // A refused device writes no device log and starts nothing.
        assertTrue(server.store.deviceLog.isEmpty())
    }

    @Test
    fun theDeviceInfoMessageIsShownBeforeGoingOn() {
        app.start(androidId = "phone-notice-01").useStandIn().logIn("picker", "picker")
        // For this id the server sends an info message, and nothing starts until OK is pressed.
        app.waitFor("the info message") { app.dialog().isShowing && shown().contains("lunes") }
        assertNull(started.peekNextStartedActivity())
        button(R.id.custom_dialog_button_ok).performClick()
        app.waitFor("MainActivity") { started.peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }

    @Test
    fun anotherVersionOffersTheUpdateWhichCanBePutOffUnlessCritical() {
        // A server version that differs from the app's makes login offer an update, and the cancel
        // button still lets login go on.
        server.store.appVersions.single().version = "9.4.0"
        app.start().useStandIn().logIn("picker", "picker")
        app.waitFor("the update dialog") { app.dialog().isShowing && shown().contains(app.activity.getString(R.string.updatemng)) }
        button(R.id.custom_dialog_button_ko).performClick()
        app.waitFor("MainActivity") { started.peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, started.nextStartedActivity.component!!.className)

        // With the critical flag set, the cancel button is hidden and OK starts a VIEW intent for
        // the apk download while staying on LoginActivity.
        server.store.appVersions.single().critical = 1
        app.start().logIn("picker", "picker")
        app.waitFor("the critical update dialog") { app.dialog().isShowing && shown().contains(app.activity.getString(R.string.updatecritical)) }
        assertEquals(View.GONE, button(R.id.custom_dialog_button_ko).visibility)
        button(R.id.custom_dialog_button_ok).performClick()
        // nextStartedActivity removes the intent from the queue, and the MainActivity intent was
        // already taken earlier, so this one is the update's.
        val update = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, update.action)
        assertEquals("https://web.example/misavik.apk", update.dataString)
        assertTrue(app.activity is LoginActivity)
    }
}
