/*
 * Wraps a list of MistakeWorkerType items in a writable property that starts as an empty list.
 */
package es.misavik.presentation.view.feature.workermistake.model

class workerMistakeTypeList(
    var list:List<MistakeWorkerType> = listOf()
)
