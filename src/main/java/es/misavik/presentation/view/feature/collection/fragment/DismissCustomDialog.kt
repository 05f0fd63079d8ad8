/*
 * Callable action that only dismisses the fragment's shared customDialog.
 */
package es.misavik.presentation.view.feature.collection.fragment

class DismissCustomDialog(private val fragment: CollectionFragment): () -> Unit {
    override fun invoke() {
        fragment.customDialog.dismiss()
    }
}
