/*
 * Wraps the record list as a single LiveData value. It defaults to an empty list.
 */
package es.misavik.presentation.view.feature.historicoshelvinglog.model

class ShelvingLogSalixList(
    var list: List<ShelvingLogSalix> = listOf()
)
