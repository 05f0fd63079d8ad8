/*
 * Koin definition that builds a BuscarItemViewModel from the Android context Koin was started
 * with.
 */
package es.misavik.di

import es.misavik.presentation.view.feature.buscaritem.fragment.BuscarItemViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val BuscarItemViewModelDefinition: Definition<BuscarItemViewModel> = {
    BuscarItemViewModel(androidContext())
}
