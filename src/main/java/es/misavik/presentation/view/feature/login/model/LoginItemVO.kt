/*
 * Declares a single constant that is private to this file and cannot be seen elsewhere in the
 * package.
 */
package es.misavik.presentation.view.feature.login.model

private val empty = ""
