/*
 * Callback passing an id and a star count, both as strings.
 */
package es.misavik.presentation.common

interface OnStarSelectedListener {
    fun onStarSelected(vId: String, vStars: String)
}
