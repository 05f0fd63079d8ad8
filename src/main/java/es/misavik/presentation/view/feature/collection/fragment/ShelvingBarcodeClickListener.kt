/*
 * Row-click handler over a placement supply list. When the clicked row's code equals an entry's
 * proposal, it shows that entry's total in the list dialog. It also stores that total and the
 * entry's itemShelvingFk in the shared Ref holders.
 */
package es.misavik.presentation.view.feature.collection.fragment

import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyListVO

import kotlin.jvm.internal.Ref

class ShelvingBarcodeClickListener(private val placementSupplyListVO: PlacementSupplyListVO, private val fragment: CollectionFragment, private val total: Ref.ObjectRef<String>, private val itemShelvingFk: Ref.ObjectRef<String>): OnBarcodeRowClickListener {
    override fun onBarcodeRowClickListener(item: BarcodeVO) {
        placementSupplyListVO.list.forEach {
            if (it.proposal == item.code){
                fragment.customDialogList.setValue(it.total)
                // The Ref holders let the code that built this listener read the chosen values
                // after the click. If several entries match, the last one overwrites the earlier
                // ones.
                total.element = it.total
                itemShelvingFk.element = it.itemShelvingFk
            }
        }
    }
}
