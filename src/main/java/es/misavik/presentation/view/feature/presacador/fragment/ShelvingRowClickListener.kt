/*
 * When a barcode row is tapped, finds the placement supply whose proposal matches the tapped code.
 * It then passes that entry's total and itemShelvingFk out through the fragment's customDialogList
 * and two shared Ref holders.
 */
package es.misavik.presentation.view.feature.presacador.fragment

import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyListVO

import kotlin.jvm.internal.Ref

internal class ShelvingRowClickListener(
    private val placementSupplyListVO: PlacementSupplyListVO,
    private val fragment: EndSacadorFragment,
    private val total: Ref.ObjectRef<String>,
    private val itemShelvingFk: Ref.ObjectRef<String>
) : OnBarcodeRowClickListener {

    /**
     * If no entry matches, all three values stay unchanged. If several entries match, the last one
     * wins, because the loop does not stop at the first match.
     */
    override fun onBarcodeRowClickListener(item: BarcodeVO) {
        for (placementSupply in placementSupplyListVO.list) {
            if (placementSupply.proposal == item.code) {
                fragment.customDialogList.value = placementSupply.total
                total.element = placementSupply.total
                itemShelvingFk.element = placementSupply.itemShelvingFk
            }
        }
    }
}
