/*
 * Callback interface that receives the ItemProposal chosen by a click.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.articulo.model.ItemProposal

interface OnItemProposalClickListener {
    fun onItemProposalClickListener(item: ItemProposal)
}
