/*
 * Robolectric tests for vehicle control, driven through the fragment in the main frame rather than
 * app.screen(). The picker's menu entry asks for a vehicle first. Taking a plate leaves exactly
 * one row for worker 1 with a null outTimed, and leaving the vehicle sets outTimed. Other tests
 * cover blank, taken and unknown plates, a plate's history kept through recreation, and the
 * worker's settings card with its vehicle, device, holder and picture, plus a dial icon. The scan
 * helper types a code and sends the keyboard's done action.
 */
package es.misavik.presentation.view.feature.controlvehiculo

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.controlvehiculo.fragment.ControlVehiculoFragment
import es.misavik.presentation.view.feature.controlvehiculo.fragment.ControlVehiculoUsuarioFragment
import es.misavik.presentation.view.feature.historicovehiculo.fragment.HistoricoVehiculoFragment
import es.misavik.presentation.view.feature.sacador.fragment.SacadorFragment
import es.misavik.stubs.server.MachineWorker
import es.misavik.stubs.server.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VehicleTest : ScreenTest() {

    /**
     * The !! fails the test at once if the frame holds no fragment.
     */
    private fun top(): Fragment = (app.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_frame_layout)!!
    private fun shown() = app.texts(app.dialogView()).joinToString(" ")
    /**
     * Only worker 1's rows for the plate are kept, so single() asserts there is exactly one.
     */
    private fun held(plate: String) = server.store.machineWorkers.filter { it.plate == plate && it.workerFk == 1 }

    /**
     * Menu entries are found by the app's string resources, so the texts match what the menu
     * shows.
     */
    private fun openMenu(title: Int) = app.clickRow(app.find(R.id.pasilleros_items, top().requireView()), app.activity.getString(title))

    /** Picker's menu entry: the vehicle check comes before the picker's list. */
    private fun openPickers() {
        openMenu(R.string.titlePickers)
        // Checking both isShowing and the takeVehicle text tells the vehicle prompt apart from any
        // other dialog.
        app.waitFor("the vehicle prompt") { app.dialog().isShowing && shown().contains(app.activity.getString(R.string.takeVehicle)) }
    }

    private fun scan(code: String) {
        val field = app.find<TextView>(R.id.scan_input, top().requireView())
        field.text = code
        // Sending IME_ACTION_DONE hands the code to the screen; idle is called before the next
        // step.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        app.idle()
    }

    @Test
    fun aVehicleIsTakenBeforePickingAndLeftFromThePickersList() {
        app.startLoggedIn()
        openPickers()
        app.type(R.id.custom_dialog_value, "1234ABC", app.dialogView())
        app.click(R.id.custom_dialog_button_ok, app.dialogView())
        app.waitFor("the pickers' list") { top() is SacadorFragment }
        // Taking the vehicle leads to the pickers' list and leaves an open row with no outTimed.
        assertNull(held("1234ABC").single().outTimed)

        // Toolbar icon 0 on the pickers' list opens ControlVehiculoFragment.
        val car = app.find<RecyclerView>(R.id.toolbar_icons, top().requireView()).findViewHolderForAdapterPosition(0)!!.itemView
        car.findViewById<View>(R.id.imagebutton_icon).performClick()
        app.idle()
        assertTrue(top() is ControlVehiculoFragment)
        // The wait is for two toolbar icons, because the leave action is the second.
        app.waitFor("the leave icon") { app.find<RecyclerView>(R.id.toolbar_icons, top().requireView()).adapter?.itemCount == 2 }
        scan("1234ABC")
        // For a plate this worker holds, leave (ok_three) is shown and take (ok_two) is hidden.
        val leave = app.find<TextView>(R.id.custom_dialog_button_ok_three, app.dialogView())
        assertEquals(View.VISIBLE, leave.visibility)
        assertEquals(View.GONE, app.find<View>(R.id.custom_dialog_button_ok_two, app.dialogView()).visibility)
        leave.performClick()
        app.waitFor("the pickers' list") { top() is SacadorFragment }
        assertNotNull(held("1234ABC").single().outTimed)
    }

    @Test
    fun aBlankTakenOrUnknownPlateTakesNoVehicle() {
        app.startLoggedIn()
        openPickers()
        // Pressing OK with no plate goes to ControlVehiculoFragment instead of the pickers' list.
        app.click(R.id.custom_dialog_button_ok, app.dialogView())
        assertTrue(top() is ControlVehiculoFragment)

        // A scan of only spaces counts as blank and gets the returnScan toast.
        scan("   ")
        app.click(R.id.custom_dialog_button_ok_two, app.dialogView())
        assertEquals(app.activity.getString(R.string.returnScan), ShadowToast.getTextOfLatestToast())

        // A plate taken by someone else is refused with the reviewCAllhistorical text.
        scan("9012GHI")
        app.click(R.id.custom_dialog_button_ok_two, app.dialogView())
        app.waitFor("the refusal") { shown().contains(app.activity.getString(R.string.reviewCAllhistorical)) }

        scan("0000XYZ")
        app.click(R.id.custom_dialog_button_ok_two, app.dialogView())
        app.waitFor("the error") { ShadowToast.getTextOfLatestToast()?.contains("Unknown vehicle 0000XYZ") == true }
        assertTrue(top() is ControlVehiculoFragment)
        // After all three attempts, worker 1 holds no row at all.
        assertTrue(server.store.machineWorkers.none { it.workerFk == 1 })
    }

    @Test
    fun theHistoryOfAPlateListsWhoUsedIt() {
        app.startLoggedIn()
        openMenu(R.string.titleCorridors)
        openMenu(R.string.titleHistoricalVehicle)
        app.type(R.id.custom_dialog_value, "1234ABC", app.dialogView())
        app.click(R.id.custom_dialog_button_ok, app.dialogView())
        app.waitFor("the history") { top() is HistoricoVehiculoFragment }
        val list = app.find<RecyclerView>(R.id.historicovehiculo_recyclerview, top().requireView())
        app.waitFor("the history rows") { list.adapter != null }
        // The row is the user's name, the date two days back twice, then a time; Store.today(-2)
        // builds that expected date.
        assertEquals(listOf("Nuria Lopez ${Store.today(-2)} ${Store.today(-2)} 13:00:00"), app.rows(list))

        // Rebuilt from saved state, the history is fetched again for the same plate.
        val again = app.find<RecyclerView>(R.id.historicovehiculo_recyclerview, app.recreate<HistoricoVehiculoFragment>().requireView())
        app.waitFor("the history again") { again.adapter != null }
        assertEquals(listOf("Nuria Lopez ${Store.today(-2)} ${Store.today(-2)} 13:00:00"), app.rows(again))
    }

    @Test
    fun theWorkersCardShowsVehicleDeviceAndPictureAndCallsTheirExtension() {
        // An open row for worker 1 is seeded before start-up, which gives the card a vehicle to
        // show.
        server.store.machineWorkers.add(MachineWorker("5678DEF", 1, Store.now()))
        app.startLoggedIn()
        val nav = app.find<BottomNavigationView>(R.id.main_bottom_navigation)
        // The fourth bottom item, index 3, opens the settings. The wait for 7 rows ensures the
        // list is filled before clicking.
        nav.selectedItemId = nav.menu.getItem(3).itemId
        app.waitFor("the settings") { app.rows(app.find(R.id.ajustess_items, top().requireView())).size == 7 }
        app.clickRow(app.find(R.id.ajustess_items, top().requireView()), app.activity.getString(R.string.vehicleControl))
        assertTrue(top() is ControlVehiculoUsuarioFragment)
        val card = top().requireView()
        fun text(id: Int) = app.find<TextView>(id, card).text.toString()
        // vehicle, device and its holder come in separate answers
        app.waitFor("the card") { text(R.id.registered_vehiclecontrol) == "5678DEF" && text(R.id.device_name) == "PDA-01" && text(R.id.assigned_devicename) == "Pablo Garcia" }
        assertEquals("picker", text(R.id.name_vehiclecontrol))
        // The picture counts as loaded once the drawable is a BitmapDrawable.
        app.waitFor("the picture") { app.find<ImageView>(R.id.user_image, card).drawable is BitmapDrawable }

        app.find<RecyclerView>(R.id.toolbar_icons, card).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.imagebutton_icon).performClick()
        // Card icon 0 starts an ACTION_DIAL intent; the test reads it from the activity's shadow
        // and expects the number 1201.
        app.waitFor("the dialer") { shadowOf(app.activity).peekNextStartedActivity() != null }
        val dial = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1201", dial.dataString)

        // Rebuilt from saved state, the card is still the signed-in worker's.
        val restored = app.recreate<ControlVehiculoUsuarioFragment>().requireView()
        // The device name reappearing after recreation shows that the card was filled again.
        app.waitFor("the card again") { app.find<TextView>(R.id.device_name, restored).text.toString() == "PDA-01" }
    }
}
