/*
 * Orders sales by picked in ascending order; with compareValues, a null sorts before any non-null
 * value.
 */
package es.misavik.presentation.view.feature.collection.fragment

import es.misavik.presentation.view.feature.sacador.model.SaleVO

class PickedComparator: Comparator<SaleVO> {
    override fun compare(p0: SaleVO, p1: SaleVO): Int =
        compareValues(p0.picked, p1.picked)
}
