/*
 * Callback receiving a PasillerosItemVO plus an entryPoint string for the call.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

interface OnPasillerosItemClickListener {
    fun onPasillerosItemClickListener( item: PasillerosItemVO, entryPoint:  String)
}
