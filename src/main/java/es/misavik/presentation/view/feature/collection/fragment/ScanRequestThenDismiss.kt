/*
 * Callable action that first starts the fragment's scan request, then dismisses customDialog.
 */
package es.misavik.presentation.view.feature.collection.fragment

class ScanRequestThenDismiss(private val fragment: CollectionFragment): () -> Unit {
    override fun invoke() {
        fragment.scanRequest()
        fragment.customDialog.dismiss()
    }
}
