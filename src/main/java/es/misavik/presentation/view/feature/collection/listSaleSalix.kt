/*
 * Holds a mutable list of saleSalix entries, with no default value.
 */
package es.misavik.presentation.view.feature.collection

class listSaleSalix (
    var sales: MutableList<saleSalix>
        )
