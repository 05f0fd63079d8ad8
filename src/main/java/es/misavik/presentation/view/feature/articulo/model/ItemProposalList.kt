/*
 * Wraps a list of ItemProposal, empty unless one is passed.
 */
package es.misavik.presentation.view.feature.articulo.model

class ItemProposalList(var list : List<ItemProposal> = emptyList()) {

}
