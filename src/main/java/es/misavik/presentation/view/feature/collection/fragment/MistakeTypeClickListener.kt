/*
 * Row-click handler for a list of mistake types. It matches the clicked row's code against each
 * type's description. For every match it records a sale mistake through the view model, shows a
 * confirmation toast and closes the list dialog.
 */
package es.misavik.presentation.view.feature.collection.fragment

import es.misavik.R
import es.misavik.domain.toast
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.sacador.model.MistakeTypeVO

class MistakeTypeClickListener(private val list: List<MistakeTypeVO>, private val fragment: CollectionFragment): OnBarcodeRowClickListener {
    override fun onBarcodeRowClickListener(item: BarcodeVO) {
        list.forEach {
            if (it.description == item.code){
                // Throws a NullPointerException if mistakeSale or its saleFk or workerFk is null,
                // because the !! rejects the null that ?. yields.
                fragment.viewModel.saleMistakeAdd(
                    fragment.getData(fragment.USER),
                    fragment.getData(fragment.PASSWORD),
                    fragment.mistakeSale?.saleFk!!,
                    fragment.mistakeSale?.workerFk!!,
                    it.id,
                )
                fragment.getString(R.string.errorRegistered).toast(fragment.requireContext())
                fragment.customDialogList.dismiss()
                }
        }
    }
}
