/*
 * Saves what the user edited in the fragment's item dialog for one item id, comparing the edits
 * with the item's original packing and labels.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO

internal class SaveNewItemAction(
    private val packing: String,
    private val ubicadorFragment: UbicadorFragment,
    private val etiquetas: String,
    private val delete: Boolean,
    private val itemUbicador: ItemUbicadorVO,
) : () -> Unit{
    override fun invoke() {
        // This local delete shadows the constructor flag; it is true when packing or labels
        // differ, e.g. packing "6" edited to "12".
        val delete = packing != ubicadorFragment.customDialogUbicador.packingValue
                || etiquetas != ubicadorFragment.customDialogUbicador.etiquetaValue
        // When the constructor flag is false, null is passed instead of the computed change flag,
        // otherwise that flag.
        ubicadorFragment.saveNewItem(
            ubicadorFragment.customDialogUbicador.itemValue,
            ubicadorFragment.customDialogUbicador.etiquetaValue,
            ubicadorFragment.customDialogUbicador.packingValue,
            ubicadorFragment.customDialogUbicador.visibleValue,
            if (this.delete) delete else null,
            itemUbicador.id,
            ubicadorFragment.customDialogUbicador.groupingValue
        )
    }

}
