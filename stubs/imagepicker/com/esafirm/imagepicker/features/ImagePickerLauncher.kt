// A small working replacement for com.esafirm:android-image-picker, which no registry here serves:
// only the members this app calls. Images are picked through the system's content picker.
package com.esafirm.imagepicker.features

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.model.Image

class ImagePickerLauncher internal constructor(
    private val launcher: ActivityResultLauncher<String>
) {
    fun launch(config: ImagePickerConfig = ImagePickerConfig()) {
        launcher.launch("image/*")
    }
}

/**
 * Must be called before the fragment is started, like registerForActivityResult. The callback
 * gets an empty list when the user picks nothing.
 */
fun Fragment.registerImagePicker(callback: (List<Image>) -> Unit): ImagePickerLauncher {
    val launcher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        val context = requireContext()
        callback(uris.mapTo(ArrayList()) { uri -> Image(displayName(context, uri), uri) })
    }
    return ImagePickerLauncher(launcher)
}

private fun displayName(context: Context, uri: Uri): String {
    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
    }
    return uri.lastPathSegment ?: uri.toString()
}
