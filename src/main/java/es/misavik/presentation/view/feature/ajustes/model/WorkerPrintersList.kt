/*
 * Wraps a list of printers, which is empty when none are given.
 */
package es.misavik.presentation.view.feature.ajustes.model

class WorkerPrintersList (
    var list: List<Printers> = emptyList()
)
