/*
 * Data holder for an item; every field has a default, so any of them can be left out.
 */
package es.misavik.presentation.view.feature.pasillero.model

class PasillerosItemVO(
    var id: Int = 0,
    var iconResource: Int = 0,
    val title: String = "",
    val titleToShow: Int = 0,
    val description: String = ""
)
