/*
 * Handles taps on barcode rows. It scans every row whose proposal equals the tapped code and
 * writes that row's total into the dialog. It also stores total and itemShelvingFk in the shared
 * Ref holders the caller reads. With several matches the last one wins; with none, nothing
 * changes.
 */
package es.misavik.presentation.view.feature.presacador.fragment

import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyListVO

import kotlin.jvm.internal.Ref

internal class PlacementBarcodeClickListener(
    private val placementSupplyListVO: PlacementSupplyListVO,
    private val fragment: PreSacadorFragment,
    private val total: Ref.ObjectRef<String>,
    private val itemShelvingFk: Ref.ObjectRef<String>,
) : OnBarcodeRowClickListener {
    override fun onBarcodeRowClickListener(item: BarcodeVO) {
        for (row in placementSupplyListVO.list) {
            if (row.proposal == item.code) {
                // customDialogList must be non-null whenever a row matches.
                fragment.customDialogList!!.setValue(row.total)
                total.element = row.total
                itemShelvingFk.element = row.itemShelvingFk
            }
        }
    }

}
