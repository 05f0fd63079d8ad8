/*
 * Callback that receives a clicked item as an untyped Any value.
 */
package es.misavik.presentation.common

interface OnImageUpdateClickListener {
    fun OnImageUpdateClickListener(item: Any )
}
