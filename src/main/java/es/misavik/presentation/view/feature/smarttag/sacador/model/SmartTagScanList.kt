/*
 * Wraps a list of scan results, which is empty by default.
 */
package es.misavik.presentation.view.feature.smarttag.sacador.model

class SmartTagScanList(
    var list:List<SmartTagScan> = listOf()
)
