// A small working replacement for com.esafirm:android-image-picker, which no registry here serves:
// only the members this app calls.
package com.esafirm.imagepicker.model

import android.net.Uri

data class Image(
    val name: String,
    val uri: Uri
)
