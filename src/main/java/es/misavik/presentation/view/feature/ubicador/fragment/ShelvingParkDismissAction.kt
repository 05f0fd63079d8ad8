/*
 * A no-argument callback that only closes the input dialog, leaving parking unchanged.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

/**
 * dismisses dialog.
 */
internal class ShelvingParkDismissAction(private val fragment: UbicadorFragment): Function0<Unit> {
    override fun invoke() {
        fragment.customDialogInput.dismiss()
    }
}
