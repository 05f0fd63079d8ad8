/*
 * Callback that switches to the typed shelving: it notifies the view model, then updates the
 * fragment and toolbar title before closing the input dialog.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

import es.misavik.R

/**
 * changes the shelving to the user input, updates the title and dismisses the dialog.
 */
internal class ShelvingChangeAction(private val fragment: UbicadorFragment): Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            // The old shelvingFk is sent here and the next line overwrites it, so this call must
            // come first.
            viewModel.shelvingChange(getData(USER), getData(PASSWORD), shelvingFk, customDialogInput.value)
            shelvingFk = customDialogInput.value
            binding.mainToolbar.toolbarTitle.text = "${shelvingFk.uppercase()}${getString(R.string.pUppercase)}${parking}${getString(R.string.label)}${etiquetas}"
            if (mpok != null) {
                mpok!!.start()
            }
            customDialogInput.dismiss()
        }
    }
}
