/*
 * Wraps a replaceable list of ItemShelvingParkingVO entries, empty by default.
 */
package es.misavik.presentation.view.feature.shelvingparking.model

class ItemShelvingParkingListVO(
    var list: List<ItemShelvingParkingVO> = emptyList()
)
