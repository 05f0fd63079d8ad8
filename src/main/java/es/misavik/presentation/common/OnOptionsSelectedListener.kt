/*
 * Callback whose handler receives a Drawable rather than a menu item.
 */
package es.misavik.presentation.common

import android.graphics.drawable.Drawable

interface OnOptionsSelectedListener {
   fun onOptionsItemSelected(item: Drawable)
}
