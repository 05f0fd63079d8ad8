/*
 * Koin definition that creates a ShowTicketViewModel, handing it the Android context registered
 * with Koin.
 */
package es.misavik.di

import es.misavik.presentation.view.feature.precontrol.ShowTicketViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val ShowTicketViewModelDefinition: Definition<ShowTicketViewModel> = {
    ShowTicketViewModel(androidContext())
}
