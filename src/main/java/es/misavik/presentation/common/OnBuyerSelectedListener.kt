/*
 * Callback that passes the selected buyer's userFk as a string.
 */
package es.misavik.presentation.common

interface OnBuyerSelectedListener {
    fun onBuyerSelected(userFk: String)
}
