/*
 * Describes a menu entry by id and title, with nullable default and selected drawables.
 */
package es.misavik.presentation.view.feature.main.model

import android.graphics.drawable.Drawable

data class ItemMenuVO(
    val id: Int,
    val title: String,
    val defaultImage: Drawable?,
    val selectedImage: Drawable?
)
