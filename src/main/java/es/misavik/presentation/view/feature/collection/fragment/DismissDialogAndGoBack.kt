/*
 * Callable action that closes customDialog, then triggers a back press on the host activity.
 */
package es.misavik.presentation.view.feature.collection.fragment

class DismissDialogAndGoBack(private val fragment: CollectionFragment): () -> Unit {
    override fun invoke() {
        fragment.customDialog.dismiss()
        // The check is needed because requireActivity throws when the fragment is detached.
        if (fragment.activity != null)
            fragment.requireActivity().onBackPressed()
    }
}
