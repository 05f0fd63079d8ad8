/*
 * Callback interface that receives the SmartTag of a clicked row.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.smarttag.model.SmartTag

interface OnSmartTagRowClickListener {
    fun OnSmartTagRowClickListener( item: SmartTag )
}
