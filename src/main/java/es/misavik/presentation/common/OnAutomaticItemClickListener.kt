/*
 * Callback that reports a clicked entry by its integer position only.
 */
package es.misavik.presentation.common

interface OnAutomaticItemClickListener {
    fun onAutomaticItemClickListener( position: Int)
}
