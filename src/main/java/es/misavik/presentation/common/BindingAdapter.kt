package es.misavik.presentation.common

import android.view.View

import kotlin.jvm.JvmStatic

import org.koin.core.KoinComponent

/**
 * A class for defining custom [androidx.databinding.BindingAdapter]s that can be reused in layouts.
 */

object BindingAdapter : KoinComponent {

    @JvmStatic
    @androidx.databinding.BindingAdapter("isVisible")
    fun View.isVisible(isVisible: Boolean) {
            // False gives GONE, not INVISIBLE, so the hidden view takes no layout space.
            visibility = if (isVisible) View.VISIBLE else View.GONE
    }

}
