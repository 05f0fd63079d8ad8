package es.misavik.presentation.view.feature.ubicador.fragment

import es.misavik.R

/**
 * parks the shelving with the user input, updates the title and dismisses the dialog.
 */
internal class ShelvingParkAction(private val fragment: UbicadorFragment): Function0<Unit>  {
    override fun invoke() {
        with(fragment) {
            viewModel.shelvingPark(getData(USER), getData(PASSWORD), shelvingFk, customDialogInput.value)
            // The title uses the typed value as the new parking, keeping the shelving and label
            // count.
            parking = customDialogInput.value
            binding.mainToolbar.toolbarTitle.text = "${shelvingFk.uppercase()}${getString(R.string.pUppercase)}${parking}${getString(R.string.label)}${etiquetas}"
            // The confirmation sound plays only when a player is set.
            if (mpok != null) {
                mpok!!.start()
            }
            customDialogInput.dismiss()
        }
    }
}
