package es.misavik.presentation.common

/**
 * Body of PUT ItemBarCodes: a barcode for an item.
 */
class itemBarCodeSalix(var itemFk: String = "",
                       var code: String = "")
