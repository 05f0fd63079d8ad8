/*
 * Callable action whose single step dismisses the fragment's customDialog.
 */
package es.misavik.presentation.view.feature.collection.fragment

class DismissCustomDialogAgain(private val fragment: CollectionFragment): () -> Unit {
    override fun invoke() {
        fragment.customDialog.dismiss()
    }
}
