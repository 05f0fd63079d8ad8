// A small working replacement for com.esafirm:android-image-picker, which no registry here serves:
// only the members this app calls. The system picker takes no styling, so these settings are kept
// but not applied.
package com.esafirm.imagepicker.features

class ImagePickerConfig {
    var doneButtonText: String? = null
    var language: String? = null
    var arrowColor: Int = -1
    var theme: Int = -1
}

fun ImagePickerConfig(builder: ImagePickerConfig.() -> Unit = {}): ImagePickerConfig =
    ImagePickerConfig().apply(builder)
