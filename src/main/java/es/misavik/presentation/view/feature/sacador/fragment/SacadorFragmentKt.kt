/*
 * Top-level getCollections flag outlives SacadorFragment instances and selects its loading
 * request.
 */
@file:JvmName("SacadorFragmentKt")

package es.misavik.presentation.view.feature.sacador.fragment

var getCollections:Boolean = false
