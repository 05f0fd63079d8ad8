/*
 * Method matches OnImageUpdateClickListener's signature, so one implementation can satisfy both
 * interfaces.
 */
package es.misavik.presentation.common

interface OnImageTrashClickListener {
    fun OnImageUpdateClickListener(item: Any )
}
