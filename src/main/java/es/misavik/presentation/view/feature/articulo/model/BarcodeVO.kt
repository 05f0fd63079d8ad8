/*
 * Holds one barcode string, empty by default but also nullable.
 */
package es.misavik.presentation.view.feature.articulo.model

class BarcodeVO(
    var code: String? = "",
)
