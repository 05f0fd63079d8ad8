/*
 * Dismisses both of the fragment's dialogs, leaving the item list and view model untouched.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

internal class CancelDeleteAction(
    private val ubicadorFragment: UbicadorFragment,
) : () -> Unit{
    override fun invoke() {
        ubicadorFragment.customDialog.dismiss()
        ubicadorFragment.customDialogTwoButtons.dismiss()
    }

}
