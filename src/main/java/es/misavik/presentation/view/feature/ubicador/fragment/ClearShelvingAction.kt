/*
 * A no-argument callback that clears the current shelving through the view model, resets the shown
 * items and closes the confirmation dialog.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

/**
 * clears list and dismiss the dialog to clear the shelvings.
 */
internal class ClearShelvingAction(private val fragment: UbicadorFragment): Function0<Unit>  {
    override fun invoke() {
        with(fragment) {
            viewModel.clearShelvingList(getData(USER), getData(PASSWORD), shelvingFk)
            // Items are zeroed locally so the list shows the cleared state without a reload.
            listItems.forEach {item->
                item.stickers = "0"
                item.visible = "0"
            }
            adapter?.notifyDataSetChanged()
            customDialog.dismiss()
        }
    }
}
