/*
 * Dismisses the fragment's input dialog without sending a transfer or changing the list.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

internal class CancelTransferAction(
    private val ubicadorFragment: UbicadorFragment,
) : () -> Unit{
    override fun invoke() {
        ubicadorFragment.customDialogInput.dismiss()
    }

}
