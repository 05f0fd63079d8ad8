/*
 * Holds a list of BuyerVO entries, empty by default.
 */
package es.misavik.presentation.view.feature.calidad.model

class BuyerListVO (
    var list: List<BuyerVO> = listOf()
)
