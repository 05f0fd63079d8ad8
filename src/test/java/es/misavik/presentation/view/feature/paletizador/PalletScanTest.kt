/*
 * Drives the pallet scan screens and then checks the stub server's store. Each test logs in, opens
 * an entry under "Paletizadores" and feeds codes through scanInDialog. The first two tests look up
 * a single pallet, either opening it from its JSON label or refusing an unreadable code. The third
 * runs a series of platform scans that change pallet and expedition states, then ends the screen
 * after a refusal.
 */
package es.misavik.presentation.view.feature.paletizador

import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionPalletDetailFragment
import es.misavik.presentation.view.feature.paletizador.fragment.PalletScanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Pallets by scan: fetching one ("Escanear palé") and receiving them on the platform ("Escanear andén"). */
@RunWith(RobolectricTestRunner::class)
class PalletScanTest : ScreenTest() {

    /**
     * Codes on these screens go into the value field of the custom dialog that is showing, not
     * into the fragment's own view.
     */
    private fun scanInDialog(code: String) = app.scan(R.id.custom_dialog_value, code, app.dialogView())

    @Test
    fun getsAPalletByItsQr() {
        app.startLoggedIn().openMenu("Paletizadores", "Escanear palé")
        scanInDialog("""{"table":"pallet","id":2}""")

        app.waitFor("the pallet's detail") { app.screen() is ExpeditionPalletDetailFragment }
        val list = app.find<RecyclerView>(R.id.expedition_pallet_recyclerview)
        // The detail screen can be on top before its list is bound, so the rows are read only once
        // an adapter exists.
        app.waitFor("its routes") { list.adapter != null }
        assertEquals(listOf("2 302 1"), app.rows(list))
        assertTrue(app.texts(app.screen().requireView()).contains("20:30 Madrid Sur"))
    }

    @Test
    fun refusesACodeThatIsNeitherAPalletNorAQr() {
        app.startLoggedIn().openMenu("Paletizadores", "Escanear palé")
        scanInDialog("PALE-2")

        // "PALE-2" is neither a number nor the JSON label, so an error dialog names it and the
        // screen stays on PalletScanFragment.
        app.waitFor("the error") { app.shownDialogs().any { "PALE-2 is neither an id nor a QR label" in it } }
        assertTrue(app.screen() is PalletScanFragment)
    }

    @Test
    fun receivesPalletsOnThePlatform() {
        app.startLoggedIn().openMenu("Paletizadores", "Escanear andén")
        scanInDialog("1")
        // A plain id and the JSON label are both accepted, and the toast echoes the scanned code,
        // so for the label it ends with its id part.
        app.waitFor("pallet 1 received") { ShadowToast.getTextOfLatestToast() == "Palé escaneado: 1" }
        scanInDialog("""{"table":"pallet","id":2}""")
        app.waitFor("pallet 2 received") { ShadowToast.getTextOfLatestToast()?.endsWith("\"id\":2}") == true }

        // After the two scans, both pallets in the store and expedition 1000001 are STORED.
        assertEquals(listOf("STORED", "STORED"), server.store.pallets.map { it.state })
        assertEquals("STORED", server.store.expedition(1000001).state)

        // After a refused pallet the end button still leaves the screen.
        scanInDialog("9")
        // Pallet 9 is unknown to the store; once its refusal shows, pressing ok in the "Escanea el
        // palé" dialog must still close the screen.
        app.waitFor("the refusal") { app.shownDialogs().any { "Unknown pallet 9" in it } }
        app.click(R.id.custom_dialog_button_ok, app.dialogWith("Escanea el palé"))
        assertTrue(app.screen() !is PalletScanFragment)
    }
}
