/*
 * Mutable holder pairing a tag's code with its name, both defaulting to empty strings.
 */
package es.misavik.presentation.view.feature.smarttag.model

class SmartTag(
    var code: String = "",
    var name: String = ""
)
