/*
 * Supplier entry for a search dialog, titled by its name; the getters and title throw if name or
 * id is null.
 */
package es.misavik.presentation.view.feature.inventario.fragment

import ir.mirrajabi.searchdialog.core.Searchable

class SearchSupplierModel(
    private var name: String?,
    private var id: String?
) : Searchable {
    fun getId(): String = id!!

    fun getName(): String = name!!

    override val title: String get() = name!!
}
