/*
 * Deletes one item: it removes the item from the fragment's list, asks the view model to delete it
 * by id with stored credentials, then closes both dialogs.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO

internal class DeleteItemAction(
    private val ubicadorFragment: UbicadorFragment,
    private val item: ItemUbicadorVO

) : () -> Unit{
    override fun invoke() {
        // The row is removed before the view model call, so its removal does not depend on that
        // call.
        ubicadorFragment.listItems.remove(item)
        ubicadorFragment.adapter!!.notifyDataSetChanged()
        ubicadorFragment.viewModel.itemShelvingDelete(
            ubicadorFragment.getData(ubicadorFragment.USER),
            ubicadorFragment.getData(ubicadorFragment.PASSWORD),
            item.id
        )
        ubicadorFragment.customDialogTwoButtons.dismiss()
        ubicadorFragment.customDialog.dismiss()
    }
}
