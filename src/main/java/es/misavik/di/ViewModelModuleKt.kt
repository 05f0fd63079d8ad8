/*
 * Builds a Koin module that tells the dependency container how to create the ViewModels of the
 * app's feature screens. Each entry binds one ViewModel type to a factory. Forty of them build the
 * instance from the Android Context that Koin holds and nothing else, so this module gives those
 * ViewModels no other injected dependencies. Three entries use ready-made definition values
 * instead of inline lambdas. The module does nothing until it is loaded into Koin at startup, and
 * that startup must also register the Android Context before any of these ViewModels is requested.
 */
package es.misavik.di

import es.misavik.presentation.view.feature.ajustes.fragment.AjustesViewModel
import es.misavik.presentation.view.feature.articulo.fragment.ItemCardViewModel
import es.misavik.presentation.view.feature.buffer.fragment.BufferFragmentViewModel
import es.misavik.presentation.view.feature.buscaritemall.fragment.BuscarItemAllViewModel
import es.misavik.presentation.view.feature.calidad.fragment.BuyersViewModel
import es.misavik.presentation.view.feature.calidad.fragment.QaualityViewModel
import es.misavik.presentation.view.feature.claim.fragment.ClaimViewModel
import es.misavik.presentation.view.feature.collection.fragment.CollectionViewModel
import es.misavik.presentation.view.feature.controlador.fragment.ControladorViewModel
import es.misavik.presentation.view.feature.controlvehiculo.fragment.ControlVehiculoViewModel
import es.misavik.presentation.view.feature.diadeventa.fragment.DayOfSaleViewModel
import es.misavik.presentation.view.feature.faltas.fragment.FaltasViewModel
import es.misavik.presentation.view.feature.historico.fragment.HistoricoViewModel
import es.misavik.presentation.view.feature.historicoarticulo.fragment.HistoricoArticuloViewModel
import es.misavik.presentation.view.feature.historicoshelving.fragment.itemShelvingLogViewModel
import es.misavik.presentation.view.feature.historicoshelvinglog.fragment.shelvingLogViewModel
import es.misavik.presentation.view.feature.historicovehiculo.fragment.HistoricoVehiculoViewModel
import es.misavik.presentation.view.feature.login.fragment.LoginViewModel
import es.misavik.presentation.view.feature.packaging.fragment.PackagingViewModel.PackagingViewModel
import es.misavik.presentation.view.feature.paletizador.fragment.CmrExpeditionPalletViewModel
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionPalletDetailViewModel
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionPalletViewModel
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionScanSorterViewModel
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionScanViewModel
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionStateViewModel
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionTruckListViewModel
import es.misavik.presentation.view.feature.paletizador.fragment.PalletScanViewModel
import es.misavik.presentation.view.feature.parking.fragment.ParkingSaleViewModel
import es.misavik.presentation.view.feature.parking.fragment.ParkingViewModel
import es.misavik.presentation.view.feature.pasillero.fragment.PasilleroViewModel
import es.misavik.presentation.view.feature.presacador.fragment.PreSacadorViewModel
import es.misavik.presentation.view.feature.qr.QrFragmentViewModel
import es.misavik.presentation.view.feature.reposicion.fragment.ReposicionViewModel
import es.misavik.presentation.view.feature.sacador.fragment.SacadorViewModel
import es.misavik.presentation.view.feature.shelvingparking.fragment.ShelvingParkingViewModel
import es.misavik.presentation.view.feature.smarttag.sacador.fragment.SmartTagsViewModel
import es.misavik.presentation.view.feature.transferencia.fragment.TransferenciaViewModel
import es.misavik.presentation.view.feature.ubicador.fragment.AutomaticAddItemViewModel
import es.misavik.presentation.view.feature.ubicador.fragment.UbicadorViewModel
import es.misavik.presentation.view.feature.workermistake.fragment.WorkermistakeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin stores each viewModel entry as a definition keyed by its class, and each class appears once
 * here, so a lookup finds exactly one factory. A fragment or activity that asks for one of these
 * gets an instance held in its own ViewModelStore. The instance is created on the first request
 * and reused until that store is cleared, so a lambda runs again only for a new owner.
 */
val viewModelModule = module {
    // androidContext() is evaluated inside the lambda, so it reads the Context registered with
    // Koin each time an instance is built. If startup registered no Context, resolving this entry
    // throws rather than passing null.
    viewModel<WorkermistakeViewModel> { WorkermistakeViewModel(androidContext()) }
    viewModel<LoginViewModel> { LoginViewModel(androidContext()) }
    viewModel<FaltasViewModel> { FaltasViewModel(androidContext()) }
    viewModel<ShelvingParkingViewModel> { ShelvingParkingViewModel(androidContext()) }
    viewModel<UbicadorViewModel> { UbicadorViewModel(androidContext()) }
    viewModel<AutomaticAddItemViewModel> { AutomaticAddItemViewModel(androidContext()) }
    viewModel<AjustesViewModel> { AjustesViewModel(androidContext()) }
    // The expedition and pallet entries on the next lines are independent registrations. Lookup is
    // by type, so the order of lines in this block has no effect, and a new entry can go anywhere
    // in it.
    viewModel<ExpeditionScanSorterViewModel> { ExpeditionScanSorterViewModel(androidContext()) }
    viewModel<CmrExpeditionPalletViewModel> { CmrExpeditionPalletViewModel(androidContext()) }
    viewModel<BufferFragmentViewModel> { BufferFragmentViewModel(androidContext()) }
    viewModel<ExpeditionStateViewModel> { ExpeditionStateViewModel(androidContext()) }
    viewModel<ExpeditionTruckListViewModel> { ExpeditionTruckListViewModel(androidContext()) }
    viewModel<ExpeditionPalletViewModel> { ExpeditionPalletViewModel(androidContext()) }
    viewModel<ExpeditionPalletDetailViewModel> { ExpeditionPalletDetailViewModel(androidContext()) }
    viewModel<ExpeditionScanViewModel> { ExpeditionScanViewModel(androidContext()) }
    viewModel<QrFragmentViewModel> { QrFragmentViewModel(androidContext()) }
    viewModel<SacadorViewModel> { SacadorViewModel(androidContext()) }
    viewModel<CollectionViewModel> { CollectionViewModel(androidContext()) }
    // These three lines pass a definition value instead of an inline lambda, so that value alone
    // fixes which type is registered and how its ViewModel is built. Changing what these screens
    // receive means changing those values, not these lines.
    viewModel(definition = BuscarItemViewModelDefinition)
    viewModel(definition = InventaryViewModelDefinition)
    viewModel(definition = ShowTicketViewModelDefinition)
    viewModel<BuscarItemAllViewModel> { BuscarItemAllViewModel(androidContext()) }
    viewModel<BuyersViewModel> { BuyersViewModel(androidContext()) }
    viewModel<ClaimViewModel> { ClaimViewModel(androidContext()) }
    viewModel<ControladorViewModel> { ControladorViewModel(androidContext()) }
    viewModel<ControlVehiculoViewModel> { ControlVehiculoViewModel(androidContext()) }
    viewModel<DayOfSaleViewModel> { DayOfSaleViewModel(androidContext()) }
    viewModel<HistoricoArticuloViewModel> { HistoricoArticuloViewModel(androidContext()) }
    viewModel<HistoricoVehiculoViewModel> { HistoricoVehiculoViewModel(androidContext()) }
    viewModel<HistoricoViewModel> { HistoricoViewModel(androidContext()) }
    viewModel<ItemCardViewModel> { ItemCardViewModel(androidContext()) }
    // itemShelvingLogViewModel, like shelvingLogViewModel further down, is used exactly as the
    // class is named. Koin keys definitions by class, so the lowercase name resolves like any
    // other.
    viewModel<itemShelvingLogViewModel> { itemShelvingLogViewModel(androidContext()) }
    viewModel<PackagingViewModel> { PackagingViewModel(androidContext()) }
    viewModel<PalletScanViewModel> { PalletScanViewModel(androidContext()) }
    viewModel<ParkingSaleViewModel> { ParkingSaleViewModel(androidContext()) }
    viewModel<ParkingViewModel> { ParkingViewModel(androidContext()) }
    viewModel<PasilleroViewModel> { PasilleroViewModel(androidContext()) }
    viewModel<PreSacadorViewModel> { PreSacadorViewModel(androidContext()) }
    viewModel<QaualityViewModel> { QaualityViewModel(androidContext()) }
    viewModel<ReposicionViewModel> { ReposicionViewModel(androidContext()) }
    viewModel<shelvingLogViewModel> { shelvingLogViewModel(androidContext()) }
    viewModel<SmartTagsViewModel> { SmartTagsViewModel(androidContext()) }
    // A new ViewModel needs one more line like these. Asking for a type that is not registered
    // here fails when a screen first requests it, not when the module is loaded, so a missing
    // entry only shows up when that screen opens.
    viewModel<TransferenciaViewModel> { TransferenciaViewModel(androidContext()) }
}
