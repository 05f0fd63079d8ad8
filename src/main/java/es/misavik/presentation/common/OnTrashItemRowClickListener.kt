/*
 * Callback interface that receives the WorkForms item of a clicked row.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.login.model.WorkForms

interface OnTrashItemRowClickListener {
    fun OnTrashItemRowClickListener( item: WorkForms )
}
