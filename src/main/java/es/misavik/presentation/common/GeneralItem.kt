package es.misavik.presentation.common

/**
 * One row of GeneralAdapter: a code and the text shown for it.
 */
class GeneralItem(var code: String = "",
                  var text: String = "")
