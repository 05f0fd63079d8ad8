/*
 * Transfers one item to the target typed into the input dialog, using the item id and the stored
 * user and password.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

import es.misavik.R
import es.misavik.domain.toast
import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO

internal class TransferItemAction(
    private val ubicadorFragment: UbicadorFragment,
    private val item: ItemUbicadorVO
) : () -> Unit{
    override fun invoke() {
        // Only emptiness is checked, so any typed text counts as a target.
        if (ubicadorFragment.customDialogInput.value.isNotEmpty()) {
            ubicadorFragment.viewModel.itemShelvingTransfer(
                ubicadorFragment.getData(ubicadorFragment.USER),
                ubicadorFragment.getData(ubicadorFragment.PASSWORD),
                item.id,
                ubicadorFragment.customDialogInput.value
            )
            // After the request, the item is dropped from the list and the dialog closes.
            ubicadorFragment.listItems.remove(item)
            ubicadorFragment.adapter!!.notifyDataSetChanged()
            ubicadorFragment.customDialogInput.dismiss()
        } else {
            // On empty input a toast is shown and the dialog stays open for another try.
            ubicadorFragment.getString(R.string.wagonIncorrect).toast(
                ubicadorFragment.requireContext()
            )
        }
    }
}
