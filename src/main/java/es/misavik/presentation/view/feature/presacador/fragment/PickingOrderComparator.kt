/*
 * Sorts pre-picking rows by pickingOrder in ascending order. It uses compareValues, which ranks
 * null below any value.
 */
package es.misavik.presentation.view.feature.presacador.fragment

import es.misavik.presentation.view.feature.presacador.model.PreSacadorItemVO

internal class PickingOrderComparator : Comparator<PreSacadorItemVO> {
    override fun compare(a: PreSacadorItemVO, b: PreSacadorItemVO): Int = compareValues(a.pickingOrder, b.pickingOrder)

}
