/*
 * Callback taking an untyped item and the edited text for it.
 */
package es.misavik.presentation.common

interface OnEditSubQuantityListener {

    fun OnEditSubQuantityListener ( item: Any, text: String)

}
