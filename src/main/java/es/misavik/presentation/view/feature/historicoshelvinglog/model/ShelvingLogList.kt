/*
 * Wraps the entry list so it travels as one LiveData value. It defaults to empty.
 */
package es.misavik.presentation.view.feature.historicoshelvinglog.model

class ShelvingLogList(
    var list: List<ShelvingLog> = listOf()
)
