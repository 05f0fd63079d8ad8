/*
 * Wraps a buyer nickname and id so the search dialog lists buyers by nickname and returns the
 * chosen id.
 */
package es.misavik.presentation.view.feature.inventario.fragment

import ir.mirrajabi.searchdialog.core.Searchable

class SearchBuyerModel(private var nickname: String?, private var buyerId: String?) : Searchable {

    override val title: String
        get() = nickname!!
    fun getBuyerId():String{
        return buyerId!!
    }
    fun getBuyerNickname():String{
        return nickname!!
    }

}
