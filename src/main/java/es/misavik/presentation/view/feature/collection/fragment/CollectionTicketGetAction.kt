/*
 * Callable action that shows the splash progress view and asks the view model for a collection
 * ticket. It passes the stored user, password and sector, this item's response and the fragment
 * type.
 */
package es.misavik.presentation.view.feature.collection.fragment

import android.view.View
import es.misavik.presentation.common.ResponseItemVO

class CollectionTicketGetAction(private val fragment: CollectionFragment, private val responseItem: ResponseItemVO): () -> Unit{
    override fun invoke() {
        fragment.binding.splashProgress.visibility = View.VISIBLE
        fragment.viewModel.collectionTicketGet(
            fragment.getData(fragment.USER),
            fragment.getData(fragment.PASSWORD),
            responseItem.response,
            fragment.getData(fragment.SECTORFK),
            fragment.type
        )
        // The dialog is closed right after the request is sent, without waiting for its result.
        fragment.customDialog.dismiss()
    }
}
