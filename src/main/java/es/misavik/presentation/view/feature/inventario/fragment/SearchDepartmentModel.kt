/*
 * Wraps a department name and id as a Searchable entry titled by the name, returning both as
 * non-null strings.
 */
package es.misavik.presentation.view.feature.inventario.fragment

import ir.mirrajabi.searchdialog.core.Searchable

class SearchDepartmentModel(private var name: String?, private var departmentId: String?) : Searchable {

    override val title: String
        get() = name!!
    fun getDepartmentId():String{
        return departmentId!!
    }
    fun getDepartmentName():String{
        return name!!
    }

}
