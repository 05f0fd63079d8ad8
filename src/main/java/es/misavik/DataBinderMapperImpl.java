/*
 * Maps the app's layout resources to their data-binding classes for the androidx data-binding
 * runtime. A layout resource id is first turned into a small local id through a sparse table
 * filled when the class loads. A switch on that local id then checks the root view's tag against
 * the expected "layout/<name>_0" string and constructs the matching binding. A second table runs
 * the other way, from tag string to resource id, and a third turns binding property ids into
 * names; both are built lazily in nested holder classes. The local ids, the switch cases and both
 * tables must stay in step whenever a layout is added or removed.
 */
package es.misavik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.misavik.databinding.ActivityImageviewBindingImpl;
import es.misavik.databinding.ActivityLoginBindingImpl;
import es.misavik.databinding.ActivityMainBindingImpl;
import es.misavik.databinding.BuyersFragmentBindingImpl;
import es.misavik.databinding.FragmentAjustesBindingImpl;
import es.misavik.databinding.FragmentAutomaticAddItemBindingImpl;
import es.misavik.databinding.FragmentBufferBindingImpl;
import es.misavik.databinding.FragmentBufferLoadBindingImpl;
import es.misavik.databinding.FragmentBufferLoadexpeditionBindingImpl;
import es.misavik.databinding.FragmentBuscarItemAllBindingImpl;
import es.misavik.databinding.FragmentBuscarItemBindingImpl;
import es.misavik.databinding.FragmentCollectionBindingImpl;
import es.misavik.databinding.FragmentControladorBindingImpl;
import es.misavik.databinding.FragmentExpeditionPalletBindingImpl;
import es.misavik.databinding.FragmentExpeditionPalletDetailBindingImpl;
import es.misavik.databinding.FragmentExpeditionScanBindingImpl;
import es.misavik.databinding.FragmentExpeditionTruckListBindingImpl;
import es.misavik.databinding.FragmentExpeditionscanSorterBindingImpl;
import es.misavik.databinding.FragmentFaltasBindingImpl;
import es.misavik.databinding.FragmentGeneralBlackBindingImpl;
import es.misavik.databinding.FragmentHistoricoBindingImpl;
import es.misavik.databinding.FragmentHistoricovehiculoBindingImpl;
import es.misavik.databinding.FragmentInventaryBindingImpl;
import es.misavik.databinding.FragmentInventaryOldBindingImpl;
import es.misavik.databinding.FragmentItemCardBindingImpl;
import es.misavik.databinding.FragmentItemdayofsaleCardBindingImpl;
import es.misavik.databinding.FragmentItemexpeditionstateCardBindingImpl;
import es.misavik.databinding.FragmentItemproposalBindingImpl;
import es.misavik.databinding.FragmentItemshelvingdayofsaleBindingImpl;
import es.misavik.databinding.FragmentItemshelvinglogBindingImpl;
import es.misavik.databinding.FragmentLoginBindingImpl;
import es.misavik.databinding.FragmentPackagingBindingImpl;
import es.misavik.databinding.FragmentPackagingCountBindingImpl;
import es.misavik.databinding.FragmentPackagingObsBindingImpl;
import es.misavik.databinding.FragmentPackagingSummaryBindingImpl;
import es.misavik.databinding.FragmentPaletizadorMenuBindingImpl;
import es.misavik.databinding.FragmentParkingBindingImpl;
import es.misavik.databinding.FragmentPasilleroBindingImpl;
import es.misavik.databinding.FragmentPreSacadorBindingImpl;
import es.misavik.databinding.FragmentQrBindingImpl;
import es.misavik.databinding.FragmentReubicationCollectionBindingImpl;
import es.misavik.databinding.FragmentSacadorAssociatesmarttagBindingImpl;
import es.misavik.databinding.FragmentSacadorBindingImpl;
import es.misavik.databinding.FragmentShelvingParkingBindingImpl;
import es.misavik.databinding.FragmentShelvinglogBindingImpl;
import es.misavik.databinding.FragmentTestingPrintBindingImpl;
import es.misavik.databinding.FragmentTransferenciaBindingImpl;
import es.misavik.databinding.FragmentUbicadorBindingImpl;
import es.misavik.databinding.FragmentVehiclecontrolBindingImpl;
import es.misavik.databinding.FragmentVehiclecontrolUserBindingImpl;
import es.misavik.databinding.FragmentWebBindingImpl;
import es.misavik.databinding.FragmentWorkermistakeBindingImpl;
import es.misavik.databinding.ItemAjustesRowBindingImpl;
import es.misavik.databinding.ItemArticleRowBindingImpl;
import es.misavik.databinding.ItemArticleRowFragmentBindingImpl;
import es.misavik.databinding.ItemArticleRowPresacadorBindingImpl;
import es.misavik.databinding.ItemArticleRowReubicationFragmentBindingImpl;
import es.misavik.databinding.ItemBarcodeRowBindingImpl;
import es.misavik.databinding.ItemBuyerRowBindingImpl;
import es.misavik.databinding.ItemCardRowBindingImpl;
import es.misavik.databinding.ItemCollectionRowBindingImpl;
import es.misavik.databinding.ItemEscanerRowBindingImpl;
import es.misavik.databinding.ItemExpeditionViewRowBindingImpl;
import es.misavik.databinding.ItemExpeditionpalletRowBindingImpl;
import es.misavik.databinding.ItemExpeditionscanRowBindingImpl;
import es.misavik.databinding.ItemExpeditionstateRowBindingImpl;
import es.misavik.databinding.ItemExpeditiontruckRowBindingImpl;
import es.misavik.databinding.ItemFaltasRowBindingImpl;
import es.misavik.databinding.ItemGeneralRowBindingImpl;
import es.misavik.databinding.ItemGeneralRowImageBindingImpl;
import es.misavik.databinding.ItemHistoricoRowBindingImpl;
import es.misavik.databinding.ItemHistoricovehiculoRowBindingImpl;
import es.misavik.databinding.ItemImageRowBindingImpl;
import es.misavik.databinding.ItemInventaryRowBindingImpl;
import es.misavik.databinding.ItemItemsupplierRowBindingImpl;
import es.misavik.databinding.ItemLocationAllRowBindingImpl;
import es.misavik.databinding.ItemLocationRowBindingImpl;
import es.misavik.databinding.ItemMainMenuBindingImpl;
import es.misavik.databinding.ItemPasillerosMainMenuBindingImpl;
import es.misavik.databinding.ItemPlacementReubicationRowBindingImpl;
import es.misavik.databinding.ItemPlacementRowBindingImpl;
import es.misavik.databinding.ItemProposalRowBindingImpl;
import es.misavik.databinding.ItemReposicionBindingImpl;
import es.misavik.databinding.ItemShelvingdayofsaleRowBindingImpl;
import es.misavik.databinding.ItemShelvinglogRowBindingImpl;
import es.misavik.databinding.ItemShelvingparkingRowBindingImpl;
import es.misavik.databinding.ItemSmarttagRowBindingImpl;
import es.misavik.databinding.ItemToolbarRowBindingImpl;
import es.misavik.databinding.ItemUbicationRowBindingImpl;
import es.misavik.databinding.ItemWorkFormsRowBindingImpl;
import es.misavik.databinding.ItemWorkermistakeRowBindingImpl;
import es.misavik.databinding.QaualityFragmentBindingImpl;
import es.misavik.databinding.ReposicionFragmentBindingImpl;
import es.misavik.databinding.ShelvinglogRowBindingImpl;
import es.misavik.databinding.ToolbarBindingImpl;
import es.misavik.databinding.ToolbarFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Apart from the static tables, the lookup methods keep no state. Those tables are written only
 * while their class initializes and are only read afterwards, so one instance can serve any number
 * of callers. Local ids run from 1 to 96 with no gaps. The value 0 is left free because
 * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads that 0 as "not
 * one of these layouts".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant is used twice: as the value stored for its resource id in
   * INTERNAL_LAYOUT_ID_LOOKUP, and as a case label in getDataBinder. Values must stay distinct,
   * because two constants with the same value would make the switch fail to compile with a
   * duplicate case label. They must also stay above 0 so the lookup can tell them from a missing
   * key.
   */
  private static final int LAYOUT_ACTIVITYIMAGEVIEW = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  /**
   * The local ids follow the order of the layout file names, so buyers_fragment at 4 falls between
   * the activity_ layouts and the fragment_ ones. The order only fixes the numbers. Neither table
   * depends on it, since both key on exact values.
   */
  private static final int LAYOUT_BUYERSFRAGMENT = 4;

  private static final int LAYOUT_FRAGMENTAJUSTES = 5;

  private static final int LAYOUT_FRAGMENTAUTOMATICADDITEM = 6;

  private static final int LAYOUT_FRAGMENTBUFFER = 7;

  private static final int LAYOUT_FRAGMENTBUFFERLOAD = 8;

  private static final int LAYOUT_FRAGMENTBUFFERLOADEXPEDITION = 9;

  /**
   * fragment_buscar_item (10) and fragment_buscar_item_all (11) are separate layouts with separate
   * ids, tags and binding classes. The shared start of their names means nothing to either lookup.
   */
  private static final int LAYOUT_FRAGMENTBUSCARITEM = 10;

  private static final int LAYOUT_FRAGMENTBUSCARITEMALL = 11;

  private static final int LAYOUT_FRAGMENTCOLLECTION = 12;

  private static final int LAYOUT_FRAGMENTCONTROLADOR = 13;

  private static final int LAYOUT_FRAGMENTEXPEDITIONPALLET = 14;

  private static final int LAYOUT_FRAGMENTEXPEDITIONPALLETDETAIL = 15;

  private static final int LAYOUT_FRAGMENTEXPEDITIONSCAN = 16;

  private static final int LAYOUT_FRAGMENTEXPEDITIONTRUCKLIST = 17;

  /**
   * 18 follows fragment_expedition_truck_list at 17 because the underscore sorts before the letter
   * s. As a result, every fragment_expedition_ name comes before fragment_expeditionscan_sorter.
   */
  private static final int LAYOUT_FRAGMENTEXPEDITIONSCANSORTER = 18;

  private static final int LAYOUT_FRAGMENTFALTAS = 19;

  private static final int LAYOUT_FRAGMENTGENERALBLACK = 20;

  private static final int LAYOUT_FRAGMENTHISTORICO = 21;

  private static final int LAYOUT_FRAGMENTHISTORICOVEHICULO = 22;

  private static final int LAYOUT_FRAGMENTINVENTARY = 23;

  private static final int LAYOUT_FRAGMENTINVENTARYOLD = 24;

  private static final int LAYOUT_FRAGMENTITEMCARD = 25;

  private static final int LAYOUT_FRAGMENTITEMDAYOFSALECARD = 26;

  private static final int LAYOUT_FRAGMENTITEMEXPEDITIONSTATECARD = 27;

  private static final int LAYOUT_FRAGMENTITEMPROPOSAL = 28;

  private static final int LAYOUT_FRAGMENTITEMSHELVINGDAYOFSALE = 29;

  private static final int LAYOUT_FRAGMENTITEMSHELVINGLOG = 30;

  private static final int LAYOUT_FRAGMENTLOGIN = 31;

  private static final int LAYOUT_FRAGMENTPACKAGING = 32;

  private static final int LAYOUT_FRAGMENTPACKAGINGCOUNT = 33;

  private static final int LAYOUT_FRAGMENTPACKAGINGOBS = 34;

  private static final int LAYOUT_FRAGMENTPACKAGINGSUMMARY = 35;

  private static final int LAYOUT_FRAGMENTPALETIZADORMENU = 36;

  private static final int LAYOUT_FRAGMENTPARKING = 37;

  private static final int LAYOUT_FRAGMENTPASILLERO = 38;

  private static final int LAYOUT_FRAGMENTPRESACADOR = 39;

  private static final int LAYOUT_FRAGMENTQR = 40;

  private static final int LAYOUT_FRAGMENTREUBICATIONCOLLECTION = 41;

  private static final int LAYOUT_FRAGMENTSACADOR = 42;

  private static final int LAYOUT_FRAGMENTSACADORASSOCIATESMARTTAG = 43;

  private static final int LAYOUT_FRAGMENTSHELVINGPARKING = 44;

  private static final int LAYOUT_FRAGMENTSHELVINGLOG = 45;

  private static final int LAYOUT_FRAGMENTTESTINGPRINT = 46;

  private static final int LAYOUT_FRAGMENTTRANSFERENCIA = 47;

  private static final int LAYOUT_FRAGMENTUBICADOR = 48;

  private static final int LAYOUT_FRAGMENTVEHICLECONTROL = 49;

  private static final int LAYOUT_FRAGMENTVEHICLECONTROLUSER = 50;

  private static final int LAYOUT_FRAGMENTWEB = 51;

  /**
   * 52 closes the fragment_ layouts. Inserting a new fragment_ layout in name order would shift
   * every later id up by one. That is harmless as long as each constant's value changes and its
   * put and case keep referring to it.
   */
  private static final int LAYOUT_FRAGMENTWORKERMISTAKE = 52;

  /**
   * Item row layouts take the ids from 53 to 91. The grouping follows the names and is not checked
   * anywhere.
   */
  private static final int LAYOUT_ITEMAJUSTESROW = 53;

  private static final int LAYOUT_ITEMARTICLEROW = 54;

  private static final int LAYOUT_ITEMARTICLEROWFRAGMENT = 55;

  private static final int LAYOUT_ITEMARTICLEROWPRESACADOR = 56;

  private static final int LAYOUT_ITEMARTICLEROWREUBICATIONFRAGMENT = 57;

  private static final int LAYOUT_ITEMBARCODEROW = 58;

  private static final int LAYOUT_ITEMBUYERROW = 59;

  private static final int LAYOUT_ITEMCARDROW = 60;

  private static final int LAYOUT_ITEMCOLLECTIONROW = 61;

  private static final int LAYOUT_ITEMESCANERROW = 62;

  /**
   * item_expedition_view_row (63) comes before item_expeditionpallet_row (64) by the same rule as
   * above: the underscore sorts before p. The two are unrelated entries in both tables.
   */
  private static final int LAYOUT_ITEMEXPEDITIONVIEWROW = 63;

  private static final int LAYOUT_ITEMEXPEDITIONPALLETROW = 64;

  private static final int LAYOUT_ITEMEXPEDITIONSCANROW = 65;

  private static final int LAYOUT_ITEMEXPEDITIONSTATEROW = 66;

  private static final int LAYOUT_ITEMEXPEDITIONTRUCKROW = 67;

  private static final int LAYOUT_ITEMFALTASROW = 68;

  private static final int LAYOUT_ITEMGENERALROW = 69;

  private static final int LAYOUT_ITEMGENERALROWIMAGE = 70;

  private static final int LAYOUT_ITEMHISTORICOROW = 71;

  private static final int LAYOUT_ITEMHISTORICOVEHICULOROW = 72;

  private static final int LAYOUT_ITEMIMAGEROW = 73;

  private static final int LAYOUT_ITEMINVENTARYROW = 74;

  private static final int LAYOUT_ITEMITEMSUPPLIERROW = 75;

  private static final int LAYOUT_ITEMLOCATIONALLROW = 76;

  /**
   * item_location_all_row (76) and item_location_row (77) are distinct layouts. A tag from one is
   * rejected by the other's case in getDataBinder, because matching is by whole-string equality.
   */
  private static final int LAYOUT_ITEMLOCATIONROW = 77;

  private static final int LAYOUT_ITEMMAINMENU = 78;

  private static final int LAYOUT_ITEMPASILLEROSMAINMENU = 79;

  private static final int LAYOUT_ITEMPLACEMENTREUBICATIONROW = 80;

  private static final int LAYOUT_ITEMPLACEMENTROW = 81;

  /**
   * item_placement_reubication_row (80) precedes item_placement_row (81) because "re" sorts before
   * "ro". The two ids are unrelated beyond that order.
   */
  private static final int LAYOUT_ITEMPROPOSALROW = 82;

  private static final int LAYOUT_ITEMREPOSICION = 83;

  private static final int LAYOUT_ITEMSHELVINGDAYOFSALEROW = 84;

  private static final int LAYOUT_ITEMSHELVINGLOGROW = 85;

  private static final int LAYOUT_ITEMSHELVINGPARKINGROW = 86;

  private static final int LAYOUT_ITEMSMARTTAGROW = 87;

  private static final int LAYOUT_ITEMTOOLBARROW = 88;

  private static final int LAYOUT_ITEMUBICATIONROW = 89;

  private static final int LAYOUT_ITEMWORKFORMSROW = 90;

  private static final int LAYOUT_ITEMWORKERMISTAKEROW = 91;

  /**
   * Ids 92 to 96 cover the layouts whose names begin with neither fragment_ nor item_. They sort
   * after the item_ names, which is why they close the sequence.
   */
  private static final int LAYOUT_QAUALITYFRAGMENT = 92;

  private static final int LAYOUT_REPOSICIONFRAGMENT = 93;

  /**
   * shelvinglog_row (94) is a different layout from item_shelvinglog_row (85) and
   * fragment_shelvinglog (45). Each has its own tag, binding class and local id.
   */
  private static final int LAYOUT_SHELVINGLOGROW = 94;

  /**
   * toolbar (95), toolbar_fragment (96) and item_toolbar_row (88) are three distinct layouts. The
   * tag for one never satisfies the case for another, since the check is exact equality.
   */
  private static final int LAYOUT_TOOLBAR = 95;

  /**
   * The highest local id, 96, equals the number of layouts and the initial capacity given to both
   * lookup tables. When a layout is added these values should rise together, though both tables
   * also grow on their own if they are not raised.
   */
  private static final int LAYOUT_TOOLBARFRAGMENT = 96;

  /**
   * This must be declared before the static block below. Java runs static initializers in text
   * order and rejects an initializer that reads a field before its declaration. A capacity of 96
   * gives one slot per entry, so filling the table causes no array growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(96);

  static {
    // Keys are R.layout resource ids and values are the local ids above. SparseIntArray keeps its
    // keys sorted and finds them by binary search, so the order of these puts has no effect on
    // lookups. A call to get(R.layout.activity_imageview) returns 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.activity_imageview, LAYOUT_ACTIVITYIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.buyers_fragment, LAYOUT_BUYERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_ajustes, LAYOUT_FRAGMENTAJUSTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_automatic_add_item, LAYOUT_FRAGMENTAUTOMATICADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_buffer, LAYOUT_FRAGMENTBUFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_buffer_load, LAYOUT_FRAGMENTBUFFERLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_buffer_loadexpedition, LAYOUT_FRAGMENTBUFFERLOADEXPEDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_buscar_item, LAYOUT_FRAGMENTBUSCARITEM);
    // If two puts used the same resource id, the later one would silently replace the earlier
    // value. Distinct layouts have distinct R.layout ids, so the 96 keys stay distinct and every
    // local id remains reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_buscar_item_all, LAYOUT_FRAGMENTBUSCARITEMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_collection, LAYOUT_FRAGMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_controlador, LAYOUT_FRAGMENTCONTROLADOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_expedition_pallet, LAYOUT_FRAGMENTEXPEDITIONPALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_expedition_pallet_detail, LAYOUT_FRAGMENTEXPEDITIONPALLETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_expedition_scan, LAYOUT_FRAGMENTEXPEDITIONSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_expedition_truck_list, LAYOUT_FRAGMENTEXPEDITIONTRUCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_expeditionscan_sorter, LAYOUT_FRAGMENTEXPEDITIONSCANSORTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_faltas, LAYOUT_FRAGMENTFALTAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_general_black, LAYOUT_FRAGMENTGENERALBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_historico, LAYOUT_FRAGMENTHISTORICO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_historicovehiculo, LAYOUT_FRAGMENTHISTORICOVEHICULO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_inventary, LAYOUT_FRAGMENTINVENTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_inventary_old, LAYOUT_FRAGMENTINVENTARYOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_item_card, LAYOUT_FRAGMENTITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_itemdayofsale_card, LAYOUT_FRAGMENTITEMDAYOFSALECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_itemexpeditionstate_card, LAYOUT_FRAGMENTITEMEXPEDITIONSTATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_itemproposal, LAYOUT_FRAGMENTITEMPROPOSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_itemshelvingdayofsale, LAYOUT_FRAGMENTITEMSHELVINGDAYOFSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_itemshelvinglog, LAYOUT_FRAGMENTITEMSHELVINGLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_packaging, LAYOUT_FRAGMENTPACKAGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_packaging_count, LAYOUT_FRAGMENTPACKAGINGCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_packaging_obs, LAYOUT_FRAGMENTPACKAGINGOBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_packaging_summary, LAYOUT_FRAGMENTPACKAGINGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_paletizador_menu, LAYOUT_FRAGMENTPALETIZADORMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_parking, LAYOUT_FRAGMENTPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_pasillero, LAYOUT_FRAGMENTPASILLERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_pre_sacador, LAYOUT_FRAGMENTPRESACADOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_qr, LAYOUT_FRAGMENTQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_reubication_collection, LAYOUT_FRAGMENTREUBICATIONCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_sacador, LAYOUT_FRAGMENTSACADOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_sacador_associatesmarttag, LAYOUT_FRAGMENTSACADORASSOCIATESMARTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_shelving_parking, LAYOUT_FRAGMENTSHELVINGPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_shelvinglog, LAYOUT_FRAGMENTSHELVINGLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_testing_print, LAYOUT_FRAGMENTTESTINGPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_transferencia, LAYOUT_FRAGMENTTRANSFERENCIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_ubicador, LAYOUT_FRAGMENTUBICADOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_vehiclecontrol, LAYOUT_FRAGMENTVEHICLECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_vehiclecontrol_user, LAYOUT_FRAGMENTVEHICLECONTROLUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    // Once this put runs, get(R.layout.fragment_workermistake) yields 52, which selects the
    // FragmentWorkermistakeBindingImpl case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.fragment_workermistake, LAYOUT_FRAGMENTWORKERMISTAKE);
    // The item_ row layouts go into the same table as the screen layouts. Nothing in the lookup or
    // in the switch treats them differently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_ajustes_row, LAYOUT_ITEMAJUSTESROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_article_row, LAYOUT_ITEMARTICLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_article_row_fragment, LAYOUT_ITEMARTICLEROWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_article_row_presacador, LAYOUT_ITEMARTICLEROWPRESACADOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_article_row_reubication_fragment, LAYOUT_ITEMARTICLEROWREUBICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_barcode_row, LAYOUT_ITEMBARCODEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_buyer_row, LAYOUT_ITEMBUYERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_card_row, LAYOUT_ITEMCARDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_collection_row, LAYOUT_ITEMCOLLECTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_escaner_row, LAYOUT_ITEMESCANERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_expedition_view_row, LAYOUT_ITEMEXPEDITIONVIEWROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_expeditionpallet_row, LAYOUT_ITEMEXPEDITIONPALLETROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_expeditionscan_row, LAYOUT_ITEMEXPEDITIONSCANROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_expeditionstate_row, LAYOUT_ITEMEXPEDITIONSTATEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_expeditiontruck_row, LAYOUT_ITEMEXPEDITIONTRUCKROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_faltas_row, LAYOUT_ITEMFALTASROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_general_row, LAYOUT_ITEMGENERALROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_general_row_image, LAYOUT_ITEMGENERALROWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_historico_row, LAYOUT_ITEMHISTORICOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_historicovehiculo_row, LAYOUT_ITEMHISTORICOVEHICULOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_image_row, LAYOUT_ITEMIMAGEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_inventary_row, LAYOUT_ITEMINVENTARYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_itemsupplier_row, LAYOUT_ITEMITEMSUPPLIERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_location_all_row, LAYOUT_ITEMLOCATIONALLROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_location_row, LAYOUT_ITEMLOCATIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_main_menu, LAYOUT_ITEMMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_pasilleros_main_menu, LAYOUT_ITEMPASILLEROSMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_placement_reubication_row, LAYOUT_ITEMPLACEMENTREUBICATIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_placement_row, LAYOUT_ITEMPLACEMENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_proposal_row, LAYOUT_ITEMPROPOSALROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_reposicion, LAYOUT_ITEMREPOSICION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_shelvingdayofsale_row, LAYOUT_ITEMSHELVINGDAYOFSALEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_shelvinglog_row, LAYOUT_ITEMSHELVINGLOGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_shelvingparking_row, LAYOUT_ITEMSHELVINGPARKINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_smarttag_row, LAYOUT_ITEMSMARTTAGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_toolbar_row, LAYOUT_ITEMTOOLBARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_ubication_row, LAYOUT_ITEMUBICATIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_work_forms_row, LAYOUT_ITEMWORKFORMSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.item_workermistake_row, LAYOUT_ITEMWORKERMISTAKEROW);
    // The resource id, the tag literal and the binding class name all use the same spelling,
    // qauality. The tag check compares that literal to the view's tag character for character.
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.qauality_fragment, LAYOUT_QAUALITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.reposicion_fragment, LAYOUT_REPOSICIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.shelvinglog_row, LAYOUT_SHELVINGLOGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.toolbar, LAYOUT_TOOLBAR);
    // After this put the table holds 96 pairs. It is only read from here on, so the concurrent
    // reads in getDataBinder share it without locking.
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.misavik.R.layout.toolbar_fragment, LAYOUT_TOOLBARFRAGMENT);
  }

  /**
   * Returns a new binding for a view inflated from one of the 96 layouts, or null when layoutId is
   * none of them. The view's tag is the only check that the view really came from that layout. It
   * must be non-null and equal the "layout/<name>_0" string for the same layout, the same string
   * used as a key in InnerLayoutIdLookup. A null tag throws RuntimeException, and a different tag
   * throws IllegalArgumentException naming the expected layout. Neither case ever yields a binding
   * of the wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not in the table comes back as 0, SparseIntArray's default for a missing
    // key. For example, R.layout.fragment_web gives 51, while an id of any layout not listed above
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 96, so a negative result cannot occur and this test
    // behaves like != 0. Only known layouts reach the tag checks, so an unknown layout returns
    // null even for an untagged view.
    if(localizedLayoutId > 0) {
      // view is first used only after the layout is known. A null view with an unknown layoutId
      // therefore returns null, while a null view with a known layoutId throws
      // NullPointerException here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported with a plain RuntimeException. A tag that is present but does
        // not match gets an IllegalArgumentException in the cases below.
        throw new RuntimeException("view must have a tag");
      }
      // Each local id from 1 to 96 has a case, and each case either returns or throws, so no case
      // falls through. The switch could end normally only for a value outside 1 to 96, and the
      // lookup stores none.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGEVIEW: {
          // equals is called on the constant string, not on the tag. A tag of any type can
          // therefore be tested: a non-String tag simply compares false and leads to the exception
          // below instead of a ClassCastException.
          if ("layout/activity_imageview_0".equals(tag)) {
            return new ActivityImageviewBindingImpl(component, view);
          }
          // The message appends the tag through string concatenation, which calls its toString. A
          // view tagged "layout/activity_main_0" but passed with R.layout.activity_imageview would
          // report "The tag for activity_imageview is invalid. Received: layout/activity_main_0".
          throw new IllegalArgumentException("The tag for activity_imageview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // Trace: a view inflated from activity_main carries the tag "layout/activity_main_0".
          // With layoutId R.layout.activity_main, the lookup gives 3, the switch picks this case,
          // the tag matches, and an ActivityMainBindingImpl is built over the same view.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYERSFRAGMENT: {
          // The binding class name follows the layout name with underscores dropped and each word
          // capitalized: buyers_fragment becomes BuyersFragmentBindingImpl. The tag literal keeps
          // the raw layout name.
          if ("layout/buyers_fragment_0".equals(tag)) {
            return new BuyersFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buyers_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAJUSTES: {
          // component is handed unchanged to each constructor. This mapper neither reads nor
          // checks it, so whatever the caller passes, null included, reaches the binding as is.
          if ("layout/fragment_ajustes_0".equals(tag)) {
            return new FragmentAjustesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ajustes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOMATICADDITEM: {
          // Each call builds a new binding object. No binding is cached here, so calling twice for
          // the same view yields two distinct instances.
          if ("layout/fragment_automatic_add_item_0".equals(tag)) {
            return new FragmentAutomaticAddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_automatic_add_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUFFER: {
          if ("layout/fragment_buffer_0".equals(tag)) {
            return new FragmentBufferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buffer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUFFERLOAD: {
          if ("layout/fragment_buffer_load_0".equals(tag)) {
            return new FragmentBufferLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buffer_load is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUFFERLOADEXPEDITION: {
          if ("layout/fragment_buffer_loadexpedition_0".equals(tag)) {
            return new FragmentBufferLoadexpeditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buffer_loadexpedition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSCARITEM: {
          if ("layout/fragment_buscar_item_0".equals(tag)) {
            return new FragmentBuscarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buscar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSCARITEMALL: {
          // Matching is exact string equality. The tag "layout/fragment_buscar_item_0" belongs to
          // local id 10 and is rejected here, even though both layout names begin the same way.
          if ("layout/fragment_buscar_item_all_0".equals(tag)) {
            return new FragmentBuscarItemAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buscar_item_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTION: {
          if ("layout/fragment_collection_0".equals(tag)) {
            return new FragmentCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTROLADOR: {
          if ("layout/fragment_controlador_0".equals(tag)) {
            return new FragmentControladorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_controlador is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPEDITIONPALLET: {
          if ("layout/fragment_expedition_pallet_0".equals(tag)) {
            return new FragmentExpeditionPalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expedition_pallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPEDITIONPALLETDETAIL: {
          if ("layout/fragment_expedition_pallet_detail_0".equals(tag)) {
            // fragment_expedition_pallet_detail has its own case and class, separate from
            // fragment_expedition_pallet at 14. Passing the pallet layout's id with a detail
            // view's tag lands in case 14 and throws.
            return new FragmentExpeditionPalletDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expedition_pallet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPEDITIONSCAN: {
          if ("layout/fragment_expedition_scan_0".equals(tag)) {
            return new FragmentExpeditionScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expedition_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPEDITIONTRUCKLIST: {
          if ("layout/fragment_expedition_truck_list_0".equals(tag)) {
            return new FragmentExpeditionTruckListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expedition_truck_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPEDITIONSCANSORTER: {
          if ("layout/fragment_expeditionscan_sorter_0".equals(tag)) {
            // The class name keeps the layout's word breaks: fragment_expeditionscan_sorter
            // becomes FragmentExpeditionscanSorterBindingImpl. The tag literal must likewise match
            // the file name exactly.
            return new FragmentExpeditionscanSorterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expeditionscan_sorter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFALTAS: {
          if ("layout/fragment_faltas_0".equals(tag)) {
            return new FragmentFaltasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faltas is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALBLACK: {
          if ("layout/fragment_general_black_0".equals(tag)) {
            return new FragmentGeneralBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_black is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORICO: {
          if ("layout/fragment_historico_0".equals(tag)) {
            return new FragmentHistoricoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_historico is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORICOVEHICULO: {
          if ("layout/fragment_historicovehiculo_0".equals(tag)) {
            return new FragmentHistoricovehiculoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_historicovehiculo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVENTARY: {
          if ("layout/fragment_inventary_0".equals(tag)) {
            return new FragmentInventaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVENTARYOLD: {
          if ("layout/fragment_inventary_old_0".equals(tag)) {
            // fragment_inventary_old and fragment_inventary (23) are handled independently. A view
            // from either layout must carry its own tag, or the call throws.
            return new FragmentInventaryOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventary_old is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMCARD: {
          if ("layout/fragment_item_card_0".equals(tag)) {
            return new FragmentItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMDAYOFSALECARD: {
          if ("layout/fragment_itemdayofsale_card_0".equals(tag)) {
            return new FragmentItemdayofsaleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_itemdayofsale_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMEXPEDITIONSTATECARD: {
          if ("layout/fragment_itemexpeditionstate_card_0".equals(tag)) {
            return new FragmentItemexpeditionstateCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_itemexpeditionstate_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMPROPOSAL: {
          if ("layout/fragment_itemproposal_0".equals(tag)) {
            return new FragmentItemproposalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_itemproposal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMSHELVINGDAYOFSALE: {
          if ("layout/fragment_itemshelvingdayofsale_0".equals(tag)) {
            return new FragmentItemshelvingdayofsaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_itemshelvingdayofsale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMSHELVINGLOG: {
          if ("layout/fragment_itemshelvinglog_0".equals(tag)) {
            return new FragmentItemshelvinglogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_itemshelvinglog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            // fragment_login (31) and activity_login (2) are distinct layouts with distinct tags
            // and classes. Each case accepts only its own tag string.
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGING: {
          if ("layout/fragment_packaging_0".equals(tag)) {
            return new FragmentPackagingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_packaging is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGINGCOUNT: {
          if ("layout/fragment_packaging_count_0".equals(tag)) {
            return new FragmentPackagingCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_packaging_count is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGINGOBS: {
          if ("layout/fragment_packaging_obs_0".equals(tag)) {
            return new FragmentPackagingObsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_packaging_obs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGINGSUMMARY: {
          if ("layout/fragment_packaging_summary_0".equals(tag)) {
            return new FragmentPackagingSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_packaging_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPALETIZADORMENU: {
          if ("layout/fragment_paletizador_menu_0".equals(tag)) {
            return new FragmentPaletizadorMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paletizador_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKING: {
          if ("layout/fragment_parking_0".equals(tag)) {
            return new FragmentParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASILLERO: {
          if ("layout/fragment_pasillero_0".equals(tag)) {
            return new FragmentPasilleroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pasillero is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESACADOR: {
          if ("layout/fragment_pre_sacador_0".equals(tag)) {
            return new FragmentPreSacadorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_sacador is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQR: {
          if ("layout/fragment_qr_0".equals(tag)) {
            // Trace: layoutId R.layout.fragment_qr maps to 40. A view tagged
            // "layout/fragment_qr_0" yields a FragmentQrBindingImpl, while a view tagged
            // "layout/fragment_web_0" throws IllegalArgumentException with "The tag for
            // fragment_qr is invalid".
            return new FragmentQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREUBICATIONCOLLECTION: {
          if ("layout/fragment_reubication_collection_0".equals(tag)) {
            return new FragmentReubicationCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reubication_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSACADOR: {
          if ("layout/fragment_sacador_0".equals(tag)) {
            return new FragmentSacadorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sacador is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSACADORASSOCIATESMARTTAG: {
          if ("layout/fragment_sacador_associatesmarttag_0".equals(tag)) {
            return new FragmentSacadorAssociatesmarttagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sacador_associatesmarttag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHELVINGPARKING: {
          if ("layout/fragment_shelving_parking_0".equals(tag)) {
            return new FragmentShelvingParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shelving_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHELVINGLOG: {
          if ("layout/fragment_shelvinglog_0".equals(tag)) {
            return new FragmentShelvinglogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shelvinglog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTINGPRINT: {
          if ("layout/fragment_testing_print_0".equals(tag)) {
            return new FragmentTestingPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_testing_print is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSFERENCIA: {
          if ("layout/fragment_transferencia_0".equals(tag)) {
            return new FragmentTransferenciaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transferencia is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUBICADOR: {
          if ("layout/fragment_ubicador_0".equals(tag)) {
            return new FragmentUbicadorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ubicador is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLECONTROL: {
          if ("layout/fragment_vehiclecontrol_0".equals(tag)) {
            return new FragmentVehiclecontrolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehiclecontrol is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLECONTROLUSER: {
          if ("layout/fragment_vehiclecontrol_user_0".equals(tag)) {
            // The tag check is case-sensitive. "layout/Fragment_vehiclecontrol_user_0" would not
            // match, and neither would the tag of fragment_vehiclecontrol at 49.
            return new FragmentVehiclecontrolUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehiclecontrol_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKERMISTAKE: {
          if ("layout/fragment_workermistake_0".equals(tag)) {
            return new FragmentWorkermistakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workermistake is invalid. Received: " + tag);
        }
        // From here on, the cases cover the item_ layouts. They follow the same return-or-throw
        // pattern as the cases above, with no separate path.
        case  LAYOUT_ITEMAJUSTESROW: {
          if ("layout/item_ajustes_row_0".equals(tag)) {
            return new ItemAjustesRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ajustes_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEROW: {
          if ("layout/item_article_row_0".equals(tag)) {
            return new ItemArticleRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEROWFRAGMENT: {
          if ("layout/item_article_row_fragment_0".equals(tag)) {
            return new ItemArticleRowFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_row_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEROWPRESACADOR: {
          if ("layout/item_article_row_presacador_0".equals(tag)) {
            return new ItemArticleRowPresacadorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_row_presacador is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEROWREUBICATIONFRAGMENT: {
          if ("layout/item_article_row_reubication_fragment_0".equals(tag)) {
            return new ItemArticleRowReubicationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_row_reubication_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBARCODEROW: {
          if ("layout/item_barcode_row_0".equals(tag)) {
            return new ItemBarcodeRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_barcode_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYERROW: {
          if ("layout/item_buyer_row_0".equals(tag)) {
            return new ItemBuyerRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buyer_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDROW: {
          if ("layout/item_card_row_0".equals(tag)) {
            return new ItemCardRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONROW: {
          if ("layout/item_collection_row_0".equals(tag)) {
            return new ItemCollectionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMESCANERROW: {
          if ("layout/item_escaner_row_0".equals(tag)) {
            return new ItemEscanerRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_escaner_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPEDITIONVIEWROW: {
          if ("layout/item_expedition_view_row_0".equals(tag)) {
            return new ItemExpeditionViewRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expedition_view_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPEDITIONPALLETROW: {
          if ("layout/item_expeditionpallet_row_0".equals(tag)) {
            return new ItemExpeditionpalletRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expeditionpallet_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPEDITIONSCANROW: {
          if ("layout/item_expeditionscan_row_0".equals(tag)) {
            return new ItemExpeditionscanRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expeditionscan_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPEDITIONSTATEROW: {
          if ("layout/item_expeditionstate_row_0".equals(tag)) {
            return new ItemExpeditionstateRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expeditionstate_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPEDITIONTRUCKROW: {
          if ("layout/item_expeditiontruck_row_0".equals(tag)) {
            return new ItemExpeditiontruckRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expeditiontruck_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFALTASROW: {
          if ("layout/item_faltas_row_0".equals(tag)) {
            return new ItemFaltasRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faltas_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERALROW: {
          if ("layout/item_general_row_0".equals(tag)) {
            return new ItemGeneralRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_general_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERALROWIMAGE: {
          // item_general_row_image (70) and item_general_row (69) each accept only their own tag.
          // A view from the plain row passed with this layout's id throws here.
          if ("layout/item_general_row_image_0".equals(tag)) {
            return new ItemGeneralRowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_general_row_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORICOROW: {
          if ("layout/item_historico_row_0".equals(tag)) {
            return new ItemHistoricoRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_historico_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORICOVEHICULOROW: {
          if ("layout/item_historicovehiculo_row_0".equals(tag)) {
            return new ItemHistoricovehiculoRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_historicovehiculo_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEROW: {
          if ("layout/item_image_row_0".equals(tag)) {
            return new ItemImageRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVENTARYROW: {
          if ("layout/item_inventary_row_0".equals(tag)) {
            return new ItemInventaryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inventary_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITEMSUPPLIERROW: {
          if ("layout/item_itemsupplier_row_0".equals(tag)) {
            return new ItemItemsupplierRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_itemsupplier_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATIONALLROW: {
          // A view tagged "layout/item_location_row_0" but passed with
          // R.layout.item_location_all_row reaches this case and throws, because the literal here
          // ends in "all_row_0".
          if ("layout/item_location_all_row_0".equals(tag)) {
            return new ItemLocationAllRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location_all_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATIONROW: {
          if ("layout/item_location_row_0".equals(tag)) {
            return new ItemLocationRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMENU: {
          if ("layout/item_main_menu_0".equals(tag)) {
            return new ItemMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASILLEROSMAINMENU: {
          if ("layout/item_pasilleros_main_menu_0".equals(tag)) {
            return new ItemPasillerosMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pasilleros_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACEMENTREUBICATIONROW: {
          // The reubication variant of the placement row has its own binding class. The tag
          // decides only whether construction is allowed and never picks between the two classes.
          if ("layout/item_placement_reubication_row_0".equals(tag)) {
            return new ItemPlacementReubicationRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_placement_reubication_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACEMENTROW: {
          if ("layout/item_placement_row_0".equals(tag)) {
            return new ItemPlacementRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_placement_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROPOSALROW: {
          if ("layout/item_proposal_row_0".equals(tag)) {
            return new ItemProposalRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_proposal_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPOSICION: {
          if ("layout/item_reposicion_0".equals(tag)) {
            return new ItemReposicionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reposicion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHELVINGDAYOFSALEROW: {
          if ("layout/item_shelvingdayofsale_row_0".equals(tag)) {
            return new ItemShelvingdayofsaleRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shelvingdayofsale_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHELVINGLOGROW: {
          // item_shelvinglog_row builds ItemShelvinglogRowBindingImpl. A view from
          // shelvinglog_row, handled at 94 with ShelvinglogRowBindingImpl, is refused here because
          // its tag lacks the "item_" part.
          if ("layout/item_shelvinglog_row_0".equals(tag)) {
            return new ItemShelvinglogRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shelvinglog_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHELVINGPARKINGROW: {
          if ("layout/item_shelvingparking_row_0".equals(tag)) {
            return new ItemShelvingparkingRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shelvingparking_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTTAGROW: {
          if ("layout/item_smarttag_row_0".equals(tag)) {
            return new ItemSmarttagRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smarttag_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLBARROW: {
          if ("layout/item_toolbar_row_0".equals(tag)) {
            return new ItemToolbarRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_toolbar_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUBICATIONROW: {
          if ("layout/item_ubication_row_0".equals(tag)) {
            return new ItemUbicationRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ubication_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKFORMSROW: {
          if ("layout/item_work_forms_row_0".equals(tag)) {
            return new ItemWorkFormsRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_forms_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKERMISTAKEROW: {
          if ("layout/item_workermistake_row_0".equals(tag)) {
            return new ItemWorkermistakeRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_workermistake_row is invalid. Received: " + tag);
        }
        case  LAYOUT_QAUALITYFRAGMENT: {
          // The layout is looked up by its id, and the tag must be exactly
          // "layout/qauality_fragment_0". Any other spelling of the tag throws.
          if ("layout/qauality_fragment_0".equals(tag)) {
            return new QaualityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qauality_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REPOSICIONFRAGMENT: {
          if ("layout/reposicion_fragment_0".equals(tag)) {
            return new ReposicionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reposicion_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELVINGLOGROW: {
          // ShelvinglogRowBindingImpl is a different class from ItemShelvinglogRowBindingImpl.
          // Each is built only for a view whose tag names its own layout.
          if ("layout/shelvinglog_row_0".equals(tag)) {
            return new ShelvinglogRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelvinglog_row is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          // Trace: R.layout.toolbar maps to 95, and a view tagged "layout/toolbar_0" gets a
          // ToolbarBindingImpl. A toolbar_fragment view passed with this id is rejected, because
          // its tag is "layout/toolbar_fragment_0".
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARFRAGMENT: {
          // The last case, 96, is the highest local id. Any new layout would need its own
          // constant, put, case, and InnerLayoutIdLookup key.
          if ("layout/toolbar_fragment_0".equals(tag)) {
            return new ToolbarFragmentBindingImpl(component, view);
          }
          // As in every case, a mismatch throws rather than returning null. Null is kept for
          // layouts this mapper does not know at all.
          throw new IllegalArgumentException("The tag for toolbar_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, when layoutId is not one of the 96
    // layouts. Null here marks an unknown layout rather than an error.
    return null;
  }

  /**
   * Variant for a layout whose inflation gave several root views. The layout is named by layoutId
   * and judged by the tag of the first view only. It returns null for a null or empty array and
   * for an unknown layout. For a known layout it throws RuntimeException when views[0] has no tag,
   * and otherwise also returns null, so no path here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before any indexing. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException at views[0] below.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view method, with 0 meaning the layout is not among
    // the 96.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is read. Later views are never examined, and a null views[0] with a
      // known layout throws NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends at this null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, the inverse of the tag check in
   * getDataBinder. For "layout/fragment_login_0" it returns R.layout.fragment_login. It returns 0
   * both for a null tag and for any string not among the 96 keys, so the result cannot tell those
   * two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns before InnerLayoutIdLookup is referenced, so a caller that only ever
    // passes null never causes the map to be built.
    if (tag == null) {
      return 0;
    }
    // The first call triggers initialization of InnerLayoutIdLookup, which builds the 96-entry
    // map. Java runs class initialization once, even with concurrent callers.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, because unboxing the null returned for a
    // missing key would throw NullPointerException. Matching is exact: "layout/fragment_login"
    // without the suffix gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a local id from InnerBrLookup. For an id outside 0 to 7 it
   * returns null, since SparseArray.get yields null for an absent key; no default name is
   * substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This is the first reference to InnerBrLookup here, so its table is built on the first call
    // rather than when the outer class loads. For example, localId 3 gives "reubication" and
    // localId 7 gives "model".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on: a single mapper from
   * androidx.databinding.library.baseAdapters. Each call returns a new list holding a new mapper
   * instance, so callers may modify the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the one element added, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one. A single-type import of it would clash with this class's own name and not compile.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is created only when first referenced, which happens only in
   * convertBrIdToString. The table is never written after its initializer, so later reads share it
   * without locking.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 8 matches the eight entries, ids 0 through 7, so filling it causes no growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is "_all". Ids 1 to 6 follow the names in alphabetical order; "model" was added
      // later as 7, out of that order, so that the ids already used by the bindings stay fixed.
      // They must agree with es.misavik.BR.
      sKeys.put(0, "_all");
      // Each put pairs a property id with its name. SparseArray.put replaces the value on a
      // duplicate key, so reusing an id would silently keep only the later name.
      sKeys.put(1, "item");
      sKeys.put(2, "itemBuyer");
      sKeys.put(3, "reubication");
      sKeys.put(4, "sale");
      sKeys.put(5, "title");
      sKeys.put(6, "viewModel");
      // SparseArray keeps its keys sorted whatever the put order, so putting 7 after 6 or earlier
      // gives the same binary-search lookups.
      sKeys.put(7, "model");
    }
  }

  /**
   * Maps each tag string back to its R.layout id, the reverse of the pairing that getDataBinder
   * checks. These keys and the tag literals in the switch must be identical strings. If one
   * changed without the other, getLayoutId and getDataBinder would disagree about that tag: one
   * would accept it and the other would not.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds capacity 96 up to a 128-slot table with a resize threshold of 96 (128 ×
     * 0.75). So the 96 entries fit without rehashing, and a 97th entry would trigger one resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(96);

    static {
      // Each key is a view tag of the form "layout/<name>_0", and each value is an R.layout id,
      // which is also a key of INTERNAL_LAYOUT_ID_LOOKUP. getLayoutId followed by getDataBinder
      // thus takes "layout/activity_imageview_0" to R.layout.activity_imageview, then to local id
      // 1, then to ActivityImageviewBindingImpl.
      sKeys.put("layout/activity_imageview_0", es.misavik.R.layout.activity_imageview);
      sKeys.put("layout/activity_login_0", es.misavik.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", es.misavik.R.layout.activity_main);
      // The value is the same resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to 4. A tag found
      // here therefore always names a layout that getDataBinder also knows.
      sKeys.put("layout/buyers_fragment_0", es.misavik.R.layout.buyers_fragment);
      sKeys.put("layout/fragment_ajustes_0", es.misavik.R.layout.fragment_ajustes);
      sKeys.put("layout/fragment_automatic_add_item_0", es.misavik.R.layout.fragment_automatic_add_item);
      sKeys.put("layout/fragment_buffer_0", es.misavik.R.layout.fragment_buffer);
      sKeys.put("layout/fragment_buffer_load_0", es.misavik.R.layout.fragment_buffer_load);
      sKeys.put("layout/fragment_buffer_loadexpedition_0", es.misavik.R.layout.fragment_buffer_loadexpedition);
      sKeys.put("layout/fragment_buscar_item_0", es.misavik.R.layout.fragment_buscar_item);
      sKeys.put("layout/fragment_buscar_item_all_0", es.misavik.R.layout.fragment_buscar_item_all);
      sKeys.put("layout/fragment_collection_0", es.misavik.R.layout.fragment_collection);
      sKeys.put("layout/fragment_controlador_0", es.misavik.R.layout.fragment_controlador);
      sKeys.put("layout/fragment_expedition_pallet_0", es.misavik.R.layout.fragment_expedition_pallet);
      sKeys.put("layout/fragment_expedition_pallet_detail_0", es.misavik.R.layout.fragment_expedition_pallet_detail);
      sKeys.put("layout/fragment_expedition_scan_0", es.misavik.R.layout.fragment_expedition_scan);
      sKeys.put("layout/fragment_expedition_truck_list_0", es.misavik.R.layout.fragment_expedition_truck_list);
      sKeys.put("layout/fragment_expeditionscan_sorter_0", es.misavik.R.layout.fragment_expeditionscan_sorter);
      sKeys.put("layout/fragment_faltas_0", es.misavik.R.layout.fragment_faltas);
      sKeys.put("layout/fragment_general_black_0", es.misavik.R.layout.fragment_general_black);
      sKeys.put("layout/fragment_historico_0", es.misavik.R.layout.fragment_historico);
      sKeys.put("layout/fragment_historicovehiculo_0", es.misavik.R.layout.fragment_historicovehiculo);
      sKeys.put("layout/fragment_inventary_0", es.misavik.R.layout.fragment_inventary);
      sKeys.put("layout/fragment_inventary_old_0", es.misavik.R.layout.fragment_inventary_old);
      sKeys.put("layout/fragment_item_card_0", es.misavik.R.layout.fragment_item_card);
      sKeys.put("layout/fragment_itemdayofsale_card_0", es.misavik.R.layout.fragment_itemdayofsale_card);
      sKeys.put("layout/fragment_itemexpeditionstate_card_0", es.misavik.R.layout.fragment_itemexpeditionstate_card);
      sKeys.put("layout/fragment_itemproposal_0", es.misavik.R.layout.fragment_itemproposal);
      sKeys.put("layout/fragment_itemshelvingdayofsale_0", es.misavik.R.layout.fragment_itemshelvingdayofsale);
      sKeys.put("layout/fragment_itemshelvinglog_0", es.misavik.R.layout.fragment_itemshelvinglog);
      sKeys.put("layout/fragment_login_0", es.misavik.R.layout.fragment_login);
      sKeys.put("layout/fragment_packaging_0", es.misavik.R.layout.fragment_packaging);
      sKeys.put("layout/fragment_packaging_count_0", es.misavik.R.layout.fragment_packaging_count);
      sKeys.put("layout/fragment_packaging_obs_0", es.misavik.R.layout.fragment_packaging_obs);
      sKeys.put("layout/fragment_packaging_summary_0", es.misavik.R.layout.fragment_packaging_summary);
      sKeys.put("layout/fragment_paletizador_menu_0", es.misavik.R.layout.fragment_paletizador_menu);
      sKeys.put("layout/fragment_parking_0", es.misavik.R.layout.fragment_parking);
      sKeys.put("layout/fragment_pasillero_0", es.misavik.R.layout.fragment_pasillero);
      sKeys.put("layout/fragment_pre_sacador_0", es.misavik.R.layout.fragment_pre_sacador);
      // getLayoutId("layout/fragment_qr_0") returns R.layout.fragment_qr from this entry. The same
      // string is the only tag accepted by case 40 in getDataBinder.
      sKeys.put("layout/fragment_qr_0", es.misavik.R.layout.fragment_qr);
      sKeys.put("layout/fragment_reubication_collection_0", es.misavik.R.layout.fragment_reubication_collection);
      sKeys.put("layout/fragment_sacador_0", es.misavik.R.layout.fragment_sacador);
      sKeys.put("layout/fragment_sacador_associatesmarttag_0", es.misavik.R.layout.fragment_sacador_associatesmarttag);
      sKeys.put("layout/fragment_shelving_parking_0", es.misavik.R.layout.fragment_shelving_parking);
      sKeys.put("layout/fragment_shelvinglog_0", es.misavik.R.layout.fragment_shelvinglog);
      sKeys.put("layout/fragment_testing_print_0", es.misavik.R.layout.fragment_testing_print);
      sKeys.put("layout/fragment_transferencia_0", es.misavik.R.layout.fragment_transferencia);
      sKeys.put("layout/fragment_ubicador_0", es.misavik.R.layout.fragment_ubicador);
      sKeys.put("layout/fragment_vehiclecontrol_0", es.misavik.R.layout.fragment_vehiclecontrol);
      sKeys.put("layout/fragment_vehiclecontrol_user_0", es.misavik.R.layout.fragment_vehiclecontrol_user);
      sKeys.put("layout/fragment_web_0", es.misavik.R.layout.fragment_web);
      // HashMap.put replaces the value for an existing key. A repeated tag string would keep only
      // the later resource id, but all 96 strings here differ.
      sKeys.put("layout/fragment_workermistake_0", es.misavik.R.layout.fragment_workermistake);
      // The item_ row tags start here. They go into the same map as the screen tags and are looked
      // up the same way.
      sKeys.put("layout/item_ajustes_row_0", es.misavik.R.layout.item_ajustes_row);
      sKeys.put("layout/item_article_row_0", es.misavik.R.layout.item_article_row);
      sKeys.put("layout/item_article_row_fragment_0", es.misavik.R.layout.item_article_row_fragment);
      sKeys.put("layout/item_article_row_presacador_0", es.misavik.R.layout.item_article_row_presacador);
      sKeys.put("layout/item_article_row_reubication_fragment_0", es.misavik.R.layout.item_article_row_reubication_fragment);
      sKeys.put("layout/item_barcode_row_0", es.misavik.R.layout.item_barcode_row);
      sKeys.put("layout/item_buyer_row_0", es.misavik.R.layout.item_buyer_row);
      sKeys.put("layout/item_card_row_0", es.misavik.R.layout.item_card_row);
      sKeys.put("layout/item_collection_row_0", es.misavik.R.layout.item_collection_row);
      sKeys.put("layout/item_escaner_row_0", es.misavik.R.layout.item_escaner_row);
      sKeys.put("layout/item_expedition_view_row_0", es.misavik.R.layout.item_expedition_view_row);
      sKeys.put("layout/item_expeditionpallet_row_0", es.misavik.R.layout.item_expeditionpallet_row);
      sKeys.put("layout/item_expeditionscan_row_0", es.misavik.R.layout.item_expeditionscan_row);
      sKeys.put("layout/item_expeditionstate_row_0", es.misavik.R.layout.item_expeditionstate_row);
      sKeys.put("layout/item_expeditiontruck_row_0", es.misavik.R.layout.item_expeditiontruck_row);
      sKeys.put("layout/item_faltas_row_0", es.misavik.R.layout.item_faltas_row);
      sKeys.put("layout/item_general_row_0", es.misavik.R.layout.item_general_row);
      sKeys.put("layout/item_general_row_image_0", es.misavik.R.layout.item_general_row_image);
      sKeys.put("layout/item_historico_row_0", es.misavik.R.layout.item_historico_row);
      sKeys.put("layout/item_historicovehiculo_row_0", es.misavik.R.layout.item_historicovehiculo_row);
      sKeys.put("layout/item_image_row_0", es.misavik.R.layout.item_image_row);
      sKeys.put("layout/item_inventary_row_0", es.misavik.R.layout.item_inventary_row);
      sKeys.put("layout/item_itemsupplier_row_0", es.misavik.R.layout.item_itemsupplier_row);
      sKeys.put("layout/item_location_all_row_0", es.misavik.R.layout.item_location_all_row);
      sKeys.put("layout/item_location_row_0", es.misavik.R.layout.item_location_row);
      sKeys.put("layout/item_main_menu_0", es.misavik.R.layout.item_main_menu);
      sKeys.put("layout/item_pasilleros_main_menu_0", es.misavik.R.layout.item_pasilleros_main_menu);
      sKeys.put("layout/item_placement_reubication_row_0", es.misavik.R.layout.item_placement_reubication_row);
      sKeys.put("layout/item_placement_row_0", es.misavik.R.layout.item_placement_row);
      sKeys.put("layout/item_proposal_row_0", es.misavik.R.layout.item_proposal_row);
      sKeys.put("layout/item_reposicion_0", es.misavik.R.layout.item_reposicion);
      sKeys.put("layout/item_shelvingdayofsale_row_0", es.misavik.R.layout.item_shelvingdayofsale_row);
      sKeys.put("layout/item_shelvinglog_row_0", es.misavik.R.layout.item_shelvinglog_row);
      sKeys.put("layout/item_shelvingparking_row_0", es.misavik.R.layout.item_shelvingparking_row);
      sKeys.put("layout/item_smarttag_row_0", es.misavik.R.layout.item_smarttag_row);
      sKeys.put("layout/item_toolbar_row_0", es.misavik.R.layout.item_toolbar_row);
      sKeys.put("layout/item_ubication_row_0", es.misavik.R.layout.item_ubication_row);
      sKeys.put("layout/item_work_forms_row_0", es.misavik.R.layout.item_work_forms_row);
      sKeys.put("layout/item_workermistake_row_0", es.misavik.R.layout.item_workermistake_row);
      // The key keeps the same spelling as the resource name and the switch literal. A caller must
      // pass exactly this string to get a non-zero id back.
      sKeys.put("layout/qauality_fragment_0", es.misavik.R.layout.qauality_fragment);
      sKeys.put("layout/reposicion_fragment_0", es.misavik.R.layout.reposicion_fragment);
      sKeys.put("layout/shelvinglog_row_0", es.misavik.R.layout.shelvinglog_row);
      sKeys.put("layout/toolbar_0", es.misavik.R.layout.toolbar);
      // After this put the map holds 96 keys, one per local id. The map is only read afterwards,
      // so getLayoutId shares it without locking.
      sKeys.put("layout/toolbar_fragment_0", es.misavik.R.layout.toolbar_fragment);
    }
  }
}
