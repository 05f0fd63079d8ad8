/*
 * Carries a whole list of log entries as one LiveData value.
 */
package es.misavik.presentation.view.feature.historicoshelving.model

class ItemShelvingLogList(
     var list: List<ItemShelvingLog> = emptyList()
)
