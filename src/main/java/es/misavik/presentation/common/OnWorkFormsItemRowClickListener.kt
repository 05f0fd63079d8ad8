/*
 * Second WorkForms row callback, kept separate from OnTrashItemRowClickListener.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.login.model.WorkForms

interface OnWorkFormsItemRowClickListener {
    fun OnWorkFormsItemRowClickListener( item : WorkForms )
}
