/*
 * A no-argument callback that only closes the input dialog, so the shelving stays unchanged.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

/**
 * dismisses dialog.
 */
internal class ShelvingChangeDismissAction(private val fragment: UbicadorFragment): Function0<Unit> {
    override fun invoke() {
        fragment.customDialogInput.dismiss()
    }
}
