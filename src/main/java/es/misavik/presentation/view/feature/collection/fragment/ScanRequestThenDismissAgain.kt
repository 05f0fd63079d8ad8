/*
 * Callable action that calls scanRequest on the fragment and afterwards dismisses customDialog.
 */
package es.misavik.presentation.view.feature.collection.fragment

class ScanRequestThenDismissAgain(private val fragment: CollectionFragment): () -> Unit{
    override fun invoke() {
        fragment.scanRequest()
        fragment.customDialog.dismiss()
    }
}
