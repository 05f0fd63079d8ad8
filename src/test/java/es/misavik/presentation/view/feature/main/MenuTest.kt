/*
 * Walks the whole main menu tree and the bottom navigation bar. Each menu is a list of title and
 * fragment class pairs in on-screen order. walk checks the row titles, taps each entry, asserts
 * the fragment then on top of main_frame_layout, and pops back. An entry that opens a
 * PasilleroFragment is a submenu: its tagName must equal its title, and the list found for that
 * title in submenus is walked recursively before the pop. After the walk, the tabs are selected
 * from last to first and each must show its own screen.
 */
package es.misavik.presentation.view.feature.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.ajustes.fragment.AjustesFragment
import es.misavik.presentation.view.feature.articulo.fragment.ItemCardFragment
import es.misavik.presentation.view.feature.buffer.fragment.BufferFragment
import es.misavik.presentation.view.feature.buffer.fragment.BufferLoadFragment
import es.misavik.presentation.view.feature.buscaritem.fragment.BuscarItemFragment
import es.misavik.presentation.view.feature.claim.fragment.ClaimFragment
import es.misavik.presentation.view.feature.controlador.fragment.ControladorFragment
import es.misavik.presentation.view.feature.controlvehiculo.fragment.ControlVehiculoFragment
import es.misavik.presentation.view.feature.diadeventa.fragment.DayOfSaleFragment
import es.misavik.presentation.view.feature.faltas.fragment.FaltasFragment
import es.misavik.presentation.view.feature.historicoshelving.fragment.itemShelvingLogFragment
import es.misavik.presentation.view.feature.historicoshelvinglog.fragment.shelvingLogFragment
import es.misavik.presentation.view.feature.inventario.fragment.InventaryFragment
import es.misavik.presentation.view.feature.paletizador.fragment.CmrExpeditionPalletFragment
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionScanSorterFragment
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionStateFragment
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionTruckListFragment
import es.misavik.presentation.view.feature.paletizador.fragment.PalletScanFragment
import es.misavik.presentation.view.feature.parking.fragment.ParkingFragment
import es.misavik.presentation.view.feature.pasillero.fragment.PasilleroFragment
import es.misavik.presentation.view.feature.precontrol.PreControladorFragment
import es.misavik.presentation.view.feature.presacador.fragment.InitPreSacadorFragment
import es.misavik.presentation.view.feature.qr.QrFragment
import es.misavik.presentation.view.feature.reposicion.fragment.ReposicionFragment
import es.misavik.presentation.view.feature.reubication.fragment.ReubicationFragment
import es.misavik.presentation.view.feature.shelvingparking.fragment.ShelvingParkingFragment
import es.misavik.presentation.view.feature.showticket.ShowTicketFragment
import es.misavik.presentation.view.feature.ubicador.fragment.UbicadorFragment
import es.misavik.presentation.view.feature.workermistake.adapter.WorkermistakeFragment
import es.misavik.presentation.view.feature.workermistake.fragment.PackingMistakeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each menu entry and bottom tab opens the screen MainActivity's handler names for its title. */
@RunWith(RobolectricTestRunner::class)
class MenuTest : ScreenTest() {

    /**
     * These are the top-level entries. The three PasilleroFragment entries are submenus listed in
     * submenus.
     */
    private val main = listOf(
        R.string.titleCorridors to PasilleroFragment::class.java, R.string.titlePickers to ControlVehiculoFragment::class.java,
        R.string.titleControllers to ControladorFragment::class.java, R.string.titlePalletizers to PasilleroFragment::class.java,
        R.string.titleClaims to PasilleroFragment::class.java)
    /**
     * The corridor submenu, in row order. The vehicle history entry reuses
     * ControlVehiculoFragment.
     */
    private val corridors = listOf(
        R.string.titlePrePicker to InitPreSacadorFragment::class.java, R.string.titlePreControl to PreControladorFragment::class.java,
        R.string.titleShowTicket to ShowTicketFragment::class.java, R.string.titleItemConsult to ItemCardFragment::class.java,
        R.string.Parking to ParkingFragment::class.java, R.string.titleItemSearch to BuscarItemFragment::class.java,
        R.string.titleUbicator to UbicadorFragment::class.java, R.string.titleReUbicator to ReubicationFragment::class.java,
        R.string.titleInventory to InventaryFragment::class.java, R.string.titleWorkerMistake to WorkermistakeFragment::class.java,
        R.string.titlePackingMistake to PackingMistakeFragment::class.java, R.string.titleShelvingHistorical to itemShelvingLogFragment::class.java,
        R.string.titleLogShelving to shelvingLogFragment::class.java, R.string.titleHistoricalVehicle to ControlVehiculoFragment::class.java,
        R.string.titleDayOfSale to DayOfSaleFragment::class.java, R.string.titleReplacement to ReposicionFragment::class.java,
        R.string.titleFaults to FaltasFragment::class.java, R.string.titleShelvingParking to ShelvingParkingFragment::class.java)
    /**
     * Both the pallet-scan and platform-scan titles open PalletScanFragment, and buffer management
     * is a further submenu.
     */
    private val palletizers = listOf(
        R.string.titlePalletizar to ExpeditionTruckListFragment::class.java, R.string.titleScanPalletizar to PalletScanFragment::class.java,
        R.string.scanPlatform to PalletScanFragment::class.java, R.string.titleExpeditionState to ExpeditionStateFragment::class.java,
        R.string.titleCMRState to CmrExpeditionPalletFragment::class.java, R.string.titleExpeditionScan to ExpeditionScanSorterFragment::class.java,
        R.string.titleBufferManegement to PasilleroFragment::class.java, R.string.titleQrReader to QrFragment::class.java)
    /**
     * The five buffer actions share BufferFragment, and only the load entry has a screen of its
     * own.
     */
    private val buffers = listOf(
        R.string.titleBufferEmpty to BufferFragment::class.java, R.string.titleBufferFill to BufferFragment::class.java,
        R.string.titleBufferAccumulate to BufferFragment::class.java, R.string.titleBufferOff to BufferFragment::class.java,
        R.string.titleBufferStrapping to BufferFragment::class.java, R.string.titleBufferload to BufferLoadFragment::class.java)
    private val claims = listOf(R.string.titleClaimUbication to ClaimFragment::class.java)
    /**
     * Keys are the titles of entries that open a PasilleroFragment. getValue throws if such an
     * entry has no list here, so a new submenu needs a pair in this map.
     */
    private val submenus = mapOf(R.string.titleCorridors to corridors, R.string.titlePalletizers to palletizers,
        R.string.titleBufferManegement to buffers, R.string.titleClaims to claims)

    /**
     * This is a getter, so the manager is taken from the current activity on each use.
     */
    private val fragments get() = (app.activity as FragmentActivity).supportFragmentManager
    /**
     * The !! fails the test at once if no fragment fills the main frame.
     */
    private fun top(): Fragment = fragments.findFragmentById(R.id.main_frame_layout)!!

    /** Opens every entry of the menu on screen, checks the screen on top, and comes back. */
    private fun walk(menu: List<Pair<Int, Class<out Fragment>>>) {
        val titles = menu.map { app.activity.getString(it.first) }
        val rows = app.rows(app.find(R.id.pasilleros_items, top().requireView()))
        // The row count must equal the entry count, so an added or removed menu item fails here
        // with the rows in the message.
        assertEquals(rows.toString(), titles.size, rows.size)
        // startsWith is used because a row's text may hold more after its title.
        titles.indices.forEach { assertTrue("${rows[it]} is not ${titles[it]}", rows[it].startsWith(titles[it])) }
        menu.forEachIndexed { i, (title, screen) ->
            val list = app.find<RecyclerView>(R.id.pasilleros_items, top().requireView())
            // Scrolling first makes the row bound, since findViewHolderForAdapterPosition gives
            // null for a row that is not laid out.
            list.scrollToPosition(i)
            app.idle()
            list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            app.idle()
            val opened = top()
            // The title is the assertion message, so a failure names the entry that opened the
            // wrong screen.
            assertEquals(titles[i], screen, opened.javaClass)
            if (opened is PasilleroFragment) {
                assertEquals(titles[i], opened.tagName)
                // The submenu's own entries are each opened and popped while it stays on top, and
                // this level then pops the submenu itself.
                walk(submenus.getValue(title))
            }
            // Pops the opened screen so that the next entry is tapped on this same menu.
            fragments.popBackStackImmediate()
            app.idle()
        }
    }

    @Test
    fun everyMenuEntryAndTabOpensItsScreen() {
        app.startLoggedIn()
        walk(main)

        val tabs = listOf(R.string.titleCorridors to PasilleroFragment::class.java, R.string.verticket to ShowTicketFragment::class.java,
            R.string.Parking to ParkingFragment::class.java, R.string.Ajustes to AjustesFragment::class.java)
        val nav = app.find<BottomNavigationView>(R.id.main_bottom_navigation)
        // The tab titles must match the expected strings in menu order.
        assertEquals(tabs.map { app.activity.getString(it.first) }, (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        for ((i, tab) in tabs.reversed().withIndex()) {
            // Index tabs.size - 1 - i runs from 3 down to 0, so Ajustes is selected first and the
            // corridors tab last, leaving it on top.
            nav.selectedItemId = nav.menu.getItem(tabs.size - 1 - i).itemId
            app.idle()
            assertEquals(app.activity.getString(tab.first), tab.second, top().javaClass)
        }
        // The fragment behind the corridors tab is the main menu, so its tagName is the main
        // string rather than the corridors title.
        assertEquals(app.activity.getString(R.string.main), (top() as PasilleroFragment).tagName)
    }
}
