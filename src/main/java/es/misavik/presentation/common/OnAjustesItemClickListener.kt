/*
 * Callback interface that receives the AjustesItemVO chosen by a click.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.ajustes.model.AjustesItemVO

interface OnAjustesItemClickListener {
    fun onAjustesItemClickListener(item: AjustesItemVO)
}
