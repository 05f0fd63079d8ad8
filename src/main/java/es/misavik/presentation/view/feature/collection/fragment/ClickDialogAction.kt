package es.misavik.presentation.view.feature.collection.fragment

/**
 * Action run by a CustomDialog button.
 */
abstract class ClickDialogAction {
    abstract fun onClick()
}
