/*
 * Orders sales by saleOrder in ascending order; compareValues places a null saleOrder before any
 * non-null one.
 */
package es.misavik.presentation.view.feature.collection.fragment

import es.misavik.presentation.view.feature.sacador.model.SaleVO

class SaleOrderComparator : Comparator<SaleVO>{
    override fun compare(p0: SaleVO, p1: SaleVO): Int {
        return compareValues(p0.saleOrder, p1.saleOrder)
    }
}
