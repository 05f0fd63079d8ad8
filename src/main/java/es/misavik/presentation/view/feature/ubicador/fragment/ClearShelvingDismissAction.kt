/*
 * A no-argument callback that only closes the clear-shelving dialog, leaving the list unchanged.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

/**
 * dismiss the dialog.
 */
internal class ClearShelvingDismissAction(private val fragment: UbicadorFragment): Function0<Unit> {
    override fun invoke() {
        fragment.customDialog.dismiss()
    }
}
