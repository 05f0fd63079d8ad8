/*
 * Robolectric tests of registering mistakes. A worker's mistake is reached by choosing a
 * department in a search dialog, then tapping a worker's mistake icon, then choosing a cause. A
 * packing mistake is reached by scanning an expedition and choosing a cause. causes() waits until
 * the causes dialog is showing and its list is bound. Each test then checks the single mistake
 * written to server.store, or that none was written.
 */
package es.misavik.presentation.view.feature.workermistake

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Worker mistakes (by department) and packing mistakes (by expedition). */
@RunWith(RobolectricTestRunner::class)
class MistakeTest : ScreenTest() {

    /**
     * Searches depth-first: it returns the view itself if it is a ListView, otherwise the first
     * one found among a ViewGroup's children in order, or null if there is none.
     */
    private fun listView(v: View): ListView? =
        v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listView(g.getChildAt(it)) } }

    /** The causes dialog's list, once it shows. */
    private fun causes(): RecyclerView {
        // Rows can only be read once the dialog is showing and its RecyclerView has an adapter, so
        // the wait needs both.
        app.waitFor("the causes") { app.dialog().isShowing && app.dialogView().findViewById<RecyclerView>(R.id.item_recyclerview)?.adapter != null }
        return app.find(R.id.item_recyclerview, app.dialogView())
    }

    /** Chooses PRODUCCION in the department search, then taps the mistake icon of the worker in row [row]. */
    private fun chooseWorkerOfProduction(row: Int) {
        app.startLoggedIn().openMenu("Pasilleros", "Errores de trabajador")
        // The department filter is only used once the progress view is gone.
        app.waitFor("the departments") { app.find<View>(R.id.splash_progress).visibility == View.GONE }
        // An empty filter shows its hint, so the check falls back to the hint when the text is
        // empty.
        assertEquals("Departamentos", app.find<TextView>(R.id.filter_department).run { text.ifEmpty { hint } }.toString())
        app.click(R.id.filter_department)
        val search = listView(app.dialogView())!!
        // The position of PRODUCCION in the adapter is passed to performItemClick, which hands it
        // to the item listener as a tap would.
        search.performItemClick(null, (0 until search.adapter.count).first { search.adapter.getItem(it) == "PRODUCCION" }, 0)
        app.idle()
        val workers = app.find<RecyclerView>(R.id.workermistake_recyclerview)
        app.waitFor("the workers") { workers.adapter != null }
        assertEquals(listOf("Pablo Garcia", "Nuria Lopez"), app.rows(workers))
        // Row 0 is the logged-in worker, which is why the refusal test picks it.
        workers.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.imageErrorMessage).performClick()
    }

    @Test
    fun registersAWorkersMistake() {
        chooseWorkerOfProduction(1)
        val causes = causes()
        assertEquals(listOf("Mal embalado", "Rotura", "Retraso en la preparacion"), app.rows(causes))
        app.clickRow(causes, "Rotura")

        app.waitFor("the mistake") { server.store.mistakes.isNotEmpty() }
        val mistake = server.store.mistakes.single()
        // Worker row 1 becomes target 2. The cause Rotura is stored as ROTURA, and createdBy 1 is
        // the logged-in user.
        assertEquals(listOf("worker", 2, "ROTURA", 1), listOf(mistake.kind, mistake.targetFk, mistake.type, mistake.createdBy))
    }

    @Test
    fun refusesAMistakeAgainstYourself() {
        chooseWorkerOfProduction(0)
        app.clickRow(causes(), "Rotura")

        // A mistake against yourself is refused through a dialog, and nothing is written to the
        // store.
        app.waitFor("the refusal") { app.shownDialogs().any { "No tienes permiso" in it } }
        assertTrue(server.store.mistakes.isEmpty())
    }

    @Test
    fun registersAPackingMistake() {
        app.startLoggedIn().openMenu("Pasilleros", "Errores de encajado")
        app.scan(R.id.scan_input, "1000003")
        // Packing causes are listed by code, such as CAJA_ROTA, and the mistake targets the
        // scanned expedition 1000003.
        app.clickRow(causes(), "CAJA_ROTA")

        app.waitFor("the confirmation") { ShadowToast.getTextOfLatestToast() == "Motivo del error registrado" }
        val mistake = server.store.mistakes.single()
        assertEquals(listOf("expedition", 1000003, "CAJA_ROTA"), listOf(mistake.kind, mistake.targetFk, mistake.type))
    }
}
