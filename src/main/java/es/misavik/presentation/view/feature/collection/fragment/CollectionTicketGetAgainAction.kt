/*
 * Callable action that makes the splash progress visible and calls collectionTicketGet on the view
 * model with the saved credentials, sector, the item's response and the fragment type.
 */
package es.misavik.presentation.view.feature.collection.fragment

import android.view.View
import es.misavik.presentation.common.ResponseItemVO

class CollectionTicketGetAgainAction(private val fragment: CollectionFragment, private val responseItem: ResponseItemVO): () -> Unit{
    override fun invoke() {
        fragment.binding.splashProgress.visibility = View.VISIBLE
        fragment.viewModel.collectionTicketGet(
            fragment.getData(fragment.USER),
            fragment.getData(fragment.PASSWORD),
            responseItem.response,
            fragment.getData(fragment.SECTORFK),
            fragment.type
        )
        // The dialog is dismissed as soon as the call is made, not when the ticket arrives.
        fragment.customDialog.dismiss()
    }
}
