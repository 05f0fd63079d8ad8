/*
 * Wraps the ItemBuyerVO list that QaualityViewModel publishes through buyersList.
 */
package es.misavik.presentation.view.feature.calidad.model

class ItemBuyerListVO (
    var list: List<ItemBuyerVO> = listOf()
)
