/*
 * Callback interface that receives the Reubication of a clicked entry.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.reubication.model.Reubication

interface OnReubicationClickListener {

    fun onReubicationClick(reubication: Reubication)
}
