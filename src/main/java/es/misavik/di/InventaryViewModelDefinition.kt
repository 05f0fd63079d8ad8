/*
 * Koin definition that creates an InventaryViewModel, passing it the Android context registered
 * with Koin.
 */
package es.misavik.di

import es.misavik.presentation.view.feature.inventario.fragment.InventaryViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val InventaryViewModelDefinition: Definition<InventaryViewModel> = {
    InventaryViewModel(androidContext())
}
