/*
 * Wraps a list of WorkerFromMistake items in a writable property that starts as an empty list.
 */
package es.misavik.presentation.view.feature.workermistake.model

class workerFromMistakeList(
    var list:List<WorkerFromMistake> = listOf()
)
