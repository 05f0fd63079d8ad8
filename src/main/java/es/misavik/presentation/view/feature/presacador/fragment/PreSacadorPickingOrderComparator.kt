/*
 * Sorts PreSacadorItemVO by ascending pickingOrder; items with equal pickingOrder compare as 0.
 */
package es.misavik.presentation.view.feature.presacador.fragment

import es.misavik.presentation.view.feature.presacador.model.PreSacadorItemVO

internal class PreSacadorPickingOrderComparator :
    Comparator<PreSacadorItemVO> {
    override fun compare(o1: PreSacadorItemVO, o2: PreSacadorItemVO): Int {
        return o1.pickingOrder.compareTo(o2.pickingOrder)
    }
}
