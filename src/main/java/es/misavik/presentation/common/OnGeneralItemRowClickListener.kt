/*
 * Callback that GeneralAdapter invokes with the GeneralItem of a tapped row.
 */
package es.misavik.presentation.common

interface OnGeneralItemRowClickListener {
    fun OnGeneralItemRowClickListener( item: GeneralItem )
}
