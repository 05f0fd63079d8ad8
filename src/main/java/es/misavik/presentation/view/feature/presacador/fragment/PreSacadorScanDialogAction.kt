/*
 * A dialog action that asks the fragment to scan, then dismisses its customDialog.
 */
package es.misavik.presentation.view.feature.presacador.fragment

internal class PreSacadorScanDialogAction(private val fragment: PreSacadorFragment) : () -> Unit {
    override fun invoke() {
        fragment.scanRequest()
        fragment.customDialog!!.dismiss()
    }

}
