/*
 * One titled row with value, action and barcodes; editable by default.
 */
package es.misavik.presentation.view.feature.articulo.model

class ItemCardRowVO(
    var title: String? = "",
    var value: String? = "",
    var isEditable: Boolean = true,
    var action: String = "",
    var barcodes: List<BarcodeVO> = listOf(),
)
