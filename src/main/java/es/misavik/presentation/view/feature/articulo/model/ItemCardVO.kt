/*
 * Holds the data for one item card as mutable string fields, most defaulting to "0" and others,
 * such as id, reference and buyer, to an empty string, while itemPackingTypeFk defaults to a
 * single space. An isError flag and errorMessage sit beside the item fields, and barcodes reuses
 * the barcode holder.
 */
package es.misavik.presentation.view.feature.articulo.model

/**
 * Only stems and itemCost lack defaults, so every construction must pass them, possibly as null.
 */
class ItemCardVO (
        var id: String = "",
        var longName: String = "0",
        var value5: String = "",
        var value6: String = "0",
        var value7: String = "0",
        var image: String = "0",
        var size: String = "0",
        var stems: String?,
        var itemCost: String?,
        var category: String = "0",
        var producer: String = "0",
        var origin: String = "0",
        var nicho: String = "0",
        var reserva: String = "0",
        var enNicho: String = "0",
        var available: String = "0",
        var enAltillo: String = "0",
        var repo: String = "0",
        var total: String = "0",
        var min: String = "0",
        var grouping: String = "0",
        var packing: String = "0",
        var barcodes: List<BarcodeVO> = listOf(),
        var tag5: String = "",
        var tag6: String = "",
        var tag7: String = "",
        var isError: Boolean = false,
        var errorMessage: String = "",
        var urlImage200 : String = "",
        var urlImage : String = "",
        var itemPackingTypeFk: String = " ",
        var reference: String = "",
        var buyer: String = "",
        var vVisibleItemShelving: String = "0",
        var visible: String = "0",
        var unlocated: String = "0"
)
