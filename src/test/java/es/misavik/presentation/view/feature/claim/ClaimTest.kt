/*
 * Robolectric test for placing a claim: the dialog takes a claim number, then a shelving code, and
 * the store must record the claim on that shelving.
 */
package es.misavik.presentation.view.feature.claim

import es.misavik.ScreenTest
import es.misavik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ClaimTest : ScreenTest() {

    @Test
    fun keepsAClaimInAShelving() {
        app.startLoggedIn().openMenu("Reclamaciones", "Ubicar reclamación")
        val dialog = app.dialogView()
        app.scan(R.id.custom_dialog_value, "7001", dialog)
        // The code is scanned in lower case; the store records it as "BBB", while the toast echoes
        // it as typed.
        app.scan(R.id.custom_dialog_value, "bbb", dialog)

        app.waitFor("the answer") { ShadowToast.getTextOfLatestToast() == "Reclamación 7001 guardada en la matrícula bbb" }
        assertEquals("BBB", server.store.claims[0].shelvingFk)
        // The total is written as 80 + 5: the shelving's units plus the claim's, summed across
        // every item 1001 row on BBB.
        assertEquals(80 + 5, server.store.itemShelvings.filter { it.shelvingFk == "BBB" && it.itemFk == 1001 }.sumOf { it.visible })
    }
}
