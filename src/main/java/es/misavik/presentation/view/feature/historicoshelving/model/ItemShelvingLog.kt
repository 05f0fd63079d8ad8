/*
 * Holds one shelving log row; an error entry sets only isError and errorMessage and leaves the
 * rest empty.
 */
package es.misavik.presentation.view.feature.historicoshelving.model

class ItemShelvingLog(
    var itemFk: String = "",
    var longName: String = "",
    var shelvingFk: String = "",
    var visible: String = "",
    var accion: String = "",
    var created:String= "",
    var code:String = "",
    var isError: Boolean = false,
    var errorMessage: String = ""
){

}
