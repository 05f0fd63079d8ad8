/*
 * Describes an app's name and version, an integer marking a critical version, a URL, and mutable
 * error state.
 */
package es.misavik.presentation.view.feature.login.model

class versionApp(
    val appname: String="",
    val version: String="",
    var IsVersionCritical: Int=0,
    var url: String="",
    var isError:Boolean=false,
    var errorMessage:String=""
) {
}
