/*
 * A callable that asks the fragment for a scan and then dismisses its customDialog.
 */
package es.misavik.presentation.view.feature.presacador.fragment

internal class ScanAndDismissAction(private val fragment: EndSacadorFragment) : () -> Unit {
    override fun invoke() {
        fragment.scanRequest()
        fragment.customDialog.dismiss()
    }
}
