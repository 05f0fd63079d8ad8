/*
 * Declares the Retrofit contract for the warehouse server: each method maps to one POST endpoint
 * and returns an unexecuted Call, whose response the configured converter decodes into the
 * declared result type. Every method except worker_getId takes the same five headers (aplicacion,
 * version, user, pass and Content-Type), so callers send credentials and app identity on each
 * request and the interface keeps no shared state. Most request bodies are positional lists whose
 * order the server defines, and some methods send no body at all. Nothing reaches the network
 * until the returned Call is executed or enqueued.
 */
package es.misavik.domain

import com.google.gson.JsonObject

import es.misavik.presentation.view.feature.ajustes.model.Printers
import es.misavik.presentation.view.feature.ajustes.model.SectorItemVO
import es.misavik.presentation.view.feature.ajustes.model.Train
import es.misavik.presentation.view.feature.articulo.model.ItemCardVO
import es.misavik.presentation.view.feature.articulo.model.ItemPackingType
import es.misavik.presentation.view.feature.articulo.model.ItemProposal
import es.misavik.presentation.view.feature.buscaritem.model.ItemLocationVO
import es.misavik.presentation.view.feature.buscaritemall.model.ItemLocationAll
import es.misavik.presentation.view.feature.calidad.model.BuyerVO
import es.misavik.presentation.view.feature.calidad.model.ItemBuyerVO
import es.misavik.presentation.view.feature.collection.SalesModified
import es.misavik.presentation.view.feature.diadeventa.model.ItemShelvingSaleDate
import es.misavik.presentation.view.feature.faltas.model.ItemFaltasVO
import es.misavik.presentation.view.feature.historicoarticulo.model.ItemHistoricoVO
import es.misavik.presentation.view.feature.historicoshelving.model.ItemShelvingLog
import es.misavik.presentation.view.feature.historicoshelvinglog.model.ShelvingLog
import es.misavik.presentation.view.feature.historicovehiculo.model.ItemHistoricoVehiculo
import es.misavik.presentation.view.feature.inventario.model.ItemInventaryVO
import es.misavik.presentation.view.feature.login.model.LoginDevice
import es.misavik.presentation.view.feature.login.model.versionApp
import es.misavik.presentation.view.feature.packaging.model.ItemSupplier
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionScanVO
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletVO
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletViewVO
import es.misavik.presentation.view.feature.paletizador.model.ItemScanVO
import es.misavik.presentation.view.feature.paletizador.model.itemExpedetionState
import es.misavik.presentation.view.feature.presacador.model.PreSacadorItemVO
import es.misavik.presentation.view.feature.reubication.model.Reubication
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.sacador.model.MistakeTypeVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyVO
import es.misavik.presentation.view.feature.shelvingparking.model.ItemShelvingParkingVO
import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO
import es.misavik.presentation.view.feature.workermistake.model.DepartmentMistake
import es.misavik.presentation.view.feature.workermistake.model.MistakeWorkerType
import es.misavik.presentation.view.feature.workermistake.model.WorkerFromMistake

import java.util.ArrayList

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Stops Kotlin from writing wildcard types such as List<? extends Object> into the Java signatures
 * of these methods. Retrofit reads parameter and return types by reflection and rejects wildcard
 * types with an exception when it parses a method, so without this annotation the methods taking
 * List<Any> would fail on first use.
 */
@JvmSuppressWildcards
interface MisavikService {

    /**
     * Like every method here, this returns a Call rather than a result: execute() blocks for the
     * response and enqueue() delivers it to a callback. A Call that has run cannot run again, so
     * clone() it to repeat the request.
     */
    @POST("almacennew/collection_get")
    fun collection_get(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<CollectionVO>

    /**
     * Has the same request shape and CollectionVO result as collection_get and differs only in the
     * server path, so code reading either response can treat the two alike.
     */
    @POST("almacennew/collection_getTickets")
    fun collection_getTickets(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<CollectionVO>

    /**
     * Call<Any> leaves the response unmapped: the caller gets whatever generic structure the
     * converter builds from the body and must inspect it itself, or ignore it when only success
     * matters.
     */
    @POST("almacennew/clearShelvingList")
    fun clearShelvingList(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * The method name differs from the path, which is cmrPallet_add, so search by the path when
     * matching server code. The body is a list of Int, and with Void as the result Retrofit
     * discards the body, so success is judged from the response status alone.
     */
    @POST("almacennew/cmrPallet_add")
    fun cmrExpeditionPallet_add(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<Int>
    ): Call<Void>

    /**
     * The response is decoded as one String value; any further meaning it carries is read by the
     * caller.
     */
    @POST("almacennew/collection_getUncheckedTicket")
    fun collection_getUncheckedTicket(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<String>

    /**
     * List entries carry no names, so the strings in the body must be in exactly the order this
     * endpoint expects; swapping two entries still sends a valid request but with different
     * meaning.
     */
    @POST("almacennew/checkRouteExpeditionScanPut")
    fun checkRouteExpeditionScanPut(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<String>

    /**
     * Sends no body, so the five headers are all this request carries. The result is a list of
     * CollectionVO, unlike the single object from collection_get despite the similar names.
     */
    @POST("almacennew/collectionGet")
    fun collectionGet(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<List<CollectionVO>>

    /**
     * Also sends no body; the answer is a single String.
     */
    @POST("almacennew/collection_assign")
    fun collection_assign(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<String>

    /**
     * Positional string body with an untyped result; all inputs travel in the list in the order
     * the endpoint defines.
     */
    @POST("almacennew/collectionIncreaseQuantity")
    fun collectionIncreaseQuantity(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Same shape as collectionIncreaseQuantity: positional string list in, untyped Any out.
     */
    @POST("almacennew/collectionAddItem")
    fun collectionAddItem(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Same positional-list and Any shape as the two methods above, on its own path.
     */
    @POST("almacennew/collectionMissingTrash")
    fun collectionMissingTrash(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Unlike its neighbours, this collection call decodes its answer as a String instead of Any.
     */
    @POST("almacennew/collectionNew")
    fun collectionNew(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<String>

    /**
     * Untyped result; a caller that only needs to know whether the request went through can check
     * the response status.
     */
    @POST("almacennew/collectionStickerPrint")
    fun collectionStickerPrint(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Positional string body, untyped result.
     */
    @POST("almacennew/barcodes_edit")
    fun barcodes_edit(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    @POST("almacennew/buffer_setTypeByName")
    fun buffer_setTypeByName(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<Any>
    ): Call<Boolean>

    /**
     * Declared with Call<Unit>, so the declared result carries no information beyond whether the
     * call succeeded.
     */
    @POST("almacennew/debug_add")
    fun debug_add(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Unit>

    /**
     * No body; returns a list of DepartmentMistake, the same model worker_getFromHasMistake does
     * not use, so the two lists are read by different code.
     */
    @POST("almacennew/department_getHasMistake")
    fun department_getHasMistake(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<List<DepartmentMistake>>

    /**
     * Void result: the body is discarded and only the response status tells success.
     */
    @POST("almacennew/deviceLog_add")
    fun deviceLog_add(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Void>

    /**
     * Returns one String; the string list body is the only input besides the headers.
     */
    @POST("almacennew/deviceProductionUser_getWorker")
    fun deviceProductionUser_getWorker(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<String>

    /**
     * Same shape as deviceProductionUser_getWorker: string list in, one String out.
     */
    @POST("almacennew/deviceProduction_getnameDevice")
    fun deviceProduction_getnameDevice(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<String>

    /**
     * The path starts with security/ instead of almacennew/. Being relative, it is appended to the
     * base URL of the Retrofit builder, as every path here is except getVersion's.
     */
    @POST("security/device_checkLogin")
    fun device_checkLogin(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<LoginDevice>

    /**
     * Positional string body; the answer is read as a String.
     */
    @POST("almacennew/expeditionLoading_add")
    fun expeditionLoading_add(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<String>

    /**
     * Sends no body and returns MistakeWorkerType, the same model as workerMistakeType_get, so
     * both lists can feed the same display code.
     */
    @POST("almacennew/expeditionMistakeType_get")
    fun expeditionMistakeType_get(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<List<MistakeWorkerType>>

    /**
     * Unit result: only success or failure comes back.
     */
    @POST("almacennew/expeditionMistake_add")
    fun expeditionMistake_add(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Unit>

    /**
     * Untyped result from the pallet deletion endpoint; the body list is passed through as given.
     */
    @POST("almacennew/expeditionPalletDel")
    fun expeditionPalletDel(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Untyped result, positional string body.
     */
    @POST("almacennew/expeditionPalletPrintSet")
    fun expeditionPalletPrintSet(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Returns ItemPalletViewVO entries, a different model from the ItemPalletVO list that
     * expeditionPallet_List returns.
     */
    @POST("almacennew/expeditionPalletView")
    fun expeditionPalletView(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemPalletViewVO>>

    /**
     * Returns a single ItemExpeditionTruckVO, the same model as each entry of expeditionTruckList,
     * even though the path names a pallet.
     */
    @POST("almacennew/expeditionPallet_get")
    fun expeditionPallet_get(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<ItemExpeditionTruckVO>

    /**
     * The path, expeditionPalletList, has no underscore, unlike the method name.
     */
    @POST("almacennew/expeditionPalletList")
    fun expeditionPallet_List(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemPalletVO>>

    /**
     * Of the expedition scan calls, this is the only one that returns a typed list (ItemScanVO);
     * expeditionScanDel and expeditionScanPut return Any.
     */
    @POST("almacennew/expeditionScanAdd")
    fun expeditionScanAdd(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemScanVO>>

    /**
     * Untyped result; mirrors expeditionScanAdd with a string list body.
     */
    @POST("almacennew/expeditionScanDel")
    fun expeditionScanDel(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Returns ItemExpeditionScanVO, a different model from the ItemScanVO that expeditionScanAdd
     * returns.
     */
    @POST("almacennew/expeditionScanList")
    fun expeditionScanList(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemExpeditionScanVO>>

    /**
     * Untyped result with a positional string body.
     */
    @POST("almacennew/expeditionScanPut")
    fun expeditionScanPut(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Unit result; the body is a string list.
     */
    @POST("almacennew/expeditionState_addByPallet")
    fun expeditionState_addByPallet(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Unit>

    /**
     * Untyped result; compare expeditionTruckList, which reads trucks back as typed objects.
     */
    @POST("almacennew/expeditionTruckAdd")
    fun expeditionTruckAdd(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Sends no body, so the list returned depends only on the headers.
     */
    @POST("almacennew/expeditionTruckList")
    fun expeditionTruckList(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<List<ItemExpeditionTruckVO>>

    /**
     * Shares the expedition_getState path with expedition_getStateJSON. This one maps the response
     * onto itemExpedetionState, so a path change here should be made in both or the two will call
     * different endpoints.
     */
    @POST("almacennew/expedition_getState")
    fun expedition_getState(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<itemExpedetionState>

    /**
     * Same endpoint and body as expedition_getState, but the result is a Gson JsonObject tree,
     * which keeps every field the server sends, including any the typed model has no property for.
     */
    @POST("almacennew/expedition_getState")
    fun expedition_getStateJSON(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<JsonObject>

    /**
     * Void result: the body is discarded, unlike expeditionScanAdd, which returns the scans.
     */
    @POST("almacennew/expedition_scan")
    fun expedition_scan(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Void>

    /**
     * Returns the ItemFaltasVO list; the body is a positional string list.
     */
    @POST("almacennew/faultsReview")
    fun faultsReview(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemFaltasVO>>

    /**
     * Untyped result for the checked-state update that goes with faultsReview.
     */
    @POST("almacennew/faultsReview_isChecked")
    fun faultsReview_isChecked(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * The path is barcodeToItem, not the method name. The answer is one String, so a caller that
     * needs a number must convert it.
     */
    @POST("almacennew/barcodeToItem")
    fun getIdFromCode(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<String>

    /**
     * The path is item_card. The body is List<Any>, which lets numeric and string entries sit side
     * by side; the answer maps onto one ItemCardVO.
     */
    @POST("almacennew/item_card")
    fun getItemCard(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<Any>
    ): Call<ItemCardVO>

    /**
     * Returns ItemPackingType entries from a string list body.
     */
    @POST("almacennew/get_ItemPackingType")
    fun getItemPackingType(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemPackingType>>

    /**
     * The path is sector_get. It sends no body and returns every SectorItemVO the server lists,
     * compared with worker_getSector, which returns one.
     */
    @POST("almacennew/sector_get")
    fun getSectors(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<List<SectorItemVO>>

    /**
     * The leading slash makes this path absolute: Retrofit resolves it against the host of the
     * base URL and drops the base URL's path. With a base path of /api/, the other methods go to
     * /api/almacennew/… or /api/security/…, while this one goes to /security/getVersion.
     */
    @POST("/security/getVersion")
    fun getVersion(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<versionApp>

    /**
     * Returns SalesModified entries from a positional string body.
     */
    @POST("almacennew/get_salesModifiedFromTicket")
    fun get_salesModifiedFromTicket(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<SalesModified>>

    /**
     * Returns ItemHistoricoVO history entries; inputs travel in the string list.
     */
    @POST("almacennew/itemDiary")
    fun itemDiary(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemHistoricoVO>>

    /**
     * Returns PlacementSupplyVO entries.
     */
    @POST("almacennew/itemPlacementSupplyAiming")
    fun itemPlacementSupplyAiming(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<PlacementSupplyVO>>

    /**
     * Untyped result from the order-closing endpoint of the placement supply group.
     */
    @POST("almacennew/itemPlacementSupplyCloseOrder")
    fun itemPlacementSupplyCloseOrder(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Returns PreSacadorItemVO, the same model as sectorCollection_getSale and ticketToPrePrepare,
     * so one list view can show all three results.
     */
    @POST("almacennew/itemPlacementSupplyGetOrder")
    fun itemPlacementSupplyGetOrder(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<PreSacadorItemVO>>

    /**
     * Sends no body and returns the BuyerVO list.
     */
    @POST("almacennew/itemShelvingBuyerGet")
    fun itemShelvingBuyerGet(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<List<BuyerVO>>

    /**
     * Returns ItemBuyerVO entries; the body carries the inputs by position.
     */
    @POST("almacennew/itemShelvingBuyerTask")
    fun itemShelvingBuyerTask(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemBuyerVO>>

    /**
     * Untyped result, positional string body.
     */
    @POST("almacennew/itemShelvingDelete")
    fun itemShelvingDelete(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Returns ItemUbicadorVO entries.
     */
    @POST("almacennew/itemShelvingList")
    fun itemShelvingList(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemUbicadorVO>>

    /**
     * Returns ItemShelvingLog entries, a different model from the ShelvingLog list that
     * shelvingLog_get returns.
     */
    @POST("almacennew/itemShelvingLog_get")
    fun itemShelvingLog_get(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemShelvingLog>>

    /**
     * Untyped result; the single-call form next to itemShelvingMake_multi.
     */
    @POST("almacennew/itemShelvingMake")
    fun itemShelvingMake(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Untyped result, positional string body.
     */
    @POST("almacennew/itemShelvingMakeEdit")
    fun itemShelvingMakeEdit(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Takes List<Any> instead of the string list of itemShelvingMake, so entries can be numbers or
     * nested values as the caller builds them.
     */
    @POST("almacennew/itemShelvingMake_multi")
    fun itemShelvingMake_multi(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<Any>
    ): Call<Any>

    /**
     * Untyped result, positional string body.
     */
    @POST("almacennew/itemShelvingPlacementSupplyAdd")
    fun itemShelvingPlacementSupplyAdd(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * The path is itemShelving_filterBuyer. The answer maps onto ItemInventaryVO entries.
     */
    @POST("almacennew/itemShelving_filterBuyer")
    fun itemShelvingRadarFilterBuyer(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemInventaryVO>>

    /**
     * Untyped result, positional string body.
     */
    @POST("almacennew/itemShelvingSaleSupplyAdd")
    fun itemShelvingSaleSupplyAdd(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Untyped result, positional string body.
     */
    @POST("almacennew/itemShelvingStarsUpdate")
    fun itemShelvingStarsUpdate(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    @POST("almacennew/itemShelvingTransfer")
    fun itemShelvingTransfer(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body params: List<String>
    ): Call<Any>

    /**
     * Void result: only the response status tells success.
     */
    @POST("almacennew/itemShelving_addByClaim")
    fun itemShelving_addByClaim(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Void>

    /**
     * List<Any> body, so the list can hold entries of mixed types; the result is untyped.
     */
    @POST("almacennew/itemShelving_addList")
    fun itemShelving_addList(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body params: List<Any>
    ): Call<Any>

    /**
     * Returns typed ItemShelvingSaleDate entries, while itemShelving_getSaleDateOld returns a raw
     * JsonObject.
     */
    @POST("almacennew/itemShelving_getSaleDate")
    fun itemShelving_getSaleDate(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemShelvingSaleDate>>

    /**
     * The JsonObject result keeps the response as a Gson tree, so callers read fields by name and
     * get no compile-time check on them.
     */
    @POST("almacennew/itemShelving_getSaleDateOld")
    fun itemShelving_getSaleDateOld(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<JsonObject>

    /**
     * Untyped result, positional string body.
     */
    @POST("almacennew/itemShelving_merge")
    fun itemShelving_merge(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Declared as ArrayList rather than List, so the caller receives a mutable list of Reubication
     * it can change in place.
     */
    @POST("almacennew/itemShelving_return")
    fun itemShelving_return(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<ArrayList<Reubication>>

    /**
     * Unit result; only success or failure comes back.
     */
    @POST("almacennew/itemShelving_updateFromSale")
    fun itemShelving_updateFromSale(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Unit>

    /**
     * The answer is decoded as a Boolean.
     */
    @POST("almacennew/itemShelving_updateSpam")
    fun itemShelving_updateSpam(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Boolean>

    /**
     * List<Any> body with an untyped result.
     */
    @POST("almacennew/itemTrash")
    fun itemTrash(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body params: List<Any>
    ): Call<Any>

    /**
     * Returns ItemProposal entries from a string list body.
     */
    @POST("almacennew/item_getSimilar")
    fun item_getSimilar(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body params: List<String>
    ): Call<List<ItemProposal>>

    /**
     * Body is a list of Int; Unit result.
     */
    @POST("almacennew/item_saveReference")
    fun item_saveReference(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<Int>
    ): Call<Unit>

    /**
     * Body is a list of Int as with item_saveReference, but the result is untyped.
     */
    @POST("almacennew/item_saveStems")
    fun item_saveStems(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body params: List<Int>
    ): Call<Any>

    /**
     * Void result: the body is discarded.
     */
    @POST("almacennew/item_updatePackingShelve")
    fun item_updatePackingShelve(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Void>

    /**
     * Credentials travel here both as the user and pass headers, like every other call, and in the
     * list body as the endpoint reads them; the answer is a single String.
     */
    @POST("security/login")
    fun login(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<String>

    /**
     * The answer is decoded as a Boolean.
     */
    @POST("almacennew/machineWorker_add")
    fun machineWorker_add(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Boolean>

    /**
     * Returns ItemHistoricoVehiculo history entries.
     */
    @POST("almacennew/machineWorker_getHistorical")
    fun machineWorker_getHistorical(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemHistoricoVehiculo>>

    /**
     * Boolean result, like machineWorker_add.
     */
    @POST("almacennew/machineWorker_update")
    fun machineWorker_update(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Boolean>

    /**
     * Returns one String.
     */
    @POST("almacennew/machine_getWorkerPlate")
    fun machine_getWorkerPlate(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<String>

    /**
     * Sends no body; returns the MistakeTypeVO list, a different model from the MistakeWorkerType
     * lists above and below.
     */
    @POST("almacennew/mistakeType")
    fun mistakeType(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<List<MistakeTypeVO>>

    /**
     * Sends no body, so the headers alone decide what the server does; the result is untyped.
     */
    @POST("almacennew/operator_add")
    fun operator_add(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<Any>

    /**
     * No body; the current value comes back as a String. operator_updateItemPackingType sends it
     * back in a list body.
     */
    @POST("almacennew/operator_getItemPackingType")
    fun operator_getItemPackingType(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<String>

    /**
     * No body; the answer is decoded as an Int.
     */
    @POST("almacennew/operator_getNumberOfWagons")
    fun operator_getNumberOfWagons(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<Int>

    /**
     * No body; returns a String. operator_updateTrain is the matching write.
     */
    @POST("almacennew/operator_getTrain")
    fun operator_getTrain(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<String>

    /**
     * Unit result; the string list body carries the value to store.
     */
    @POST("almacennew/operator_updateItemPackingType")
    fun operator_updateItemPackingType(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Unit>

    /**
     * Unit result, positional string body.
     */
    @POST("almacennew/operator_updateTrain")
    fun operator_updateTrain(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Unit>

    /**
     * Sends no body and returns Printers, the same model as worker_getPrinter.
     */
    @POST("almacennew/printer_get")
    fun printer_get(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<List<Printers>>

    /**
     * Returns one String.
     */
    @POST("almacennew/qr_getCall")
    fun qr_getCall(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<String>

    /**
     * Untyped result, positional string body.
     */
    @POST("almacennew/saleMistakeAdd")
    fun saleMistakeAdd(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    @POST("almacennew/saleMove")
    fun saleMove(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body params: List<String>
    ): Call<Any>

    /**
     * Untyped result, positional string body.
     */
    @POST("almacennew/saleTrackingDel")
    fun saleTrackingDel(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Untyped result, positional string body.
     */
    @POST("almacennew/saleTrackingReplace")
    fun saleTrackingReplace(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Void result: only the response status tells success.
     */
    @POST("almacennew/saleTracking_add")
    fun saleTracking_add(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Void>

    /**
     * Unit result, unlike saleTracking_add's Void; both report only success.
     */
    @POST("almacennew/saleTracking_addPrevOK")
    fun saleTracking_addPrevOK(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Unit>

    /**
     * Untyped result, positional string body.
     */
    @POST("almacennew/saleTracking_mark")
    fun saleTracking_mark(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Unit result.
     */
    @POST("almacennew/saleTracking_updateIsChecked")
    fun saleTracking_updateIsChecked(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Unit>

    /**
     * Posts to getItemUbication and maps the response onto ItemLocationVO. searchItemsUbicadorAll
     * uses the same path with another model, so a path change here should be made in both.
     */
    @POST("almacennew/getItemUbication")
    fun searchItemsUbicador(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemLocationVO>>

    /**
     * Same endpoint and body type as searchItemsUbicador, decoded into ItemLocationAll; which
     * model fits is the caller's choice.
     */
    @POST("almacennew/getItemUbication")
    fun searchItemsUbicadorAll(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemLocationAll>>

    /**
     * Unit result, positional string body.
     */
    @POST("almacennew/sectorCollectionSaleGroup_add")
    fun sectorCollectionSaleGroup_add(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Unit>

    /**
     * Sends no body and returns a list of CollectionVO, the same model as collectionGet.
     */
    @POST("almacennew/sectorCollection_get")
    fun sectorCollection_get(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<List<CollectionVO>>

    /**
     * Returns PreSacadorItemVO entries.
     */
    @POST("almacennew/sectorCollection_getSale")
    fun sectorCollection_getSale(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<PreSacadorItemVO>>

    /**
     * Unit result; no identifier of the new collection comes back through this signature.
     */
    @POST("almacennew/sectorCollection_new")
    fun sectorCollection_new(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Unit>

    /**
     * Untyped result, positional string body.
     */
    @POST("almacennew/shelvingChange")
    fun shelvingChange(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Untyped result, positional string body.
     */
    @POST("almacennew/shelvingLog_add")
    fun shelvingLog_add(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Returns ShelvingLog entries.
     */
    @POST("almacennew/shelvingLog_get")
    fun shelvingLog_get(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ShelvingLog>>

    /**
     * Untyped result, positional string body.
     */
    @POST("almacennew/shelvingPark")
    fun shelvingPark(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Returns ItemShelvingParkingVO entries.
     */
    @POST("almacennew/shelvingParking_get")
    fun shelvingParking_get(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemShelvingParkingVO>>

    /**
     * Untyped result, positional string body.
     */
    @POST("almacennew/shelvingPriorityUpdate")
    fun shelvingPriorityUpdate(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Any>

    /**
     * Returns one String.
     */
    @POST("almacennew/sip_getExtension")
    fun sip_getExtension(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<String>

    /**
     * Returns ItemSupplier entries.
     */
    @POST("almacennew/supplier_getItems")
    fun supplier_getItems(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<ItemSupplier>>

    /**
     * Void result: only the response status tells success.
     */
    @POST("almacennew/ticketCollection_setUsedShelves")
    fun ticketCollection_setUsedShelves(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Void>

    /**
     * Returns PreSacadorItemVO entries.
     */
    @POST("almacennew/ticketToPrePrepare")
    fun ticketToPrePrepare(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<PreSacadorItemVO>>

    /**
     * Returns one String rather than a Boolean, despite the check in its path.
     */
    @POST("almacennew/ticket_checkFullyControlled")
    fun ticket_checkFullyControlled(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<String>

    /**
     * Returns one String.
     */
    @POST("almacennew/ticket_get")
    fun ticket_get(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<String>

    /**
     * The answer is decoded as a Boolean.
     */
    @POST("almacennew/ticket_isOutClosureZone")
    fun ticket_isOutClosureZone(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Boolean>

    /**
     * Unit result.
     */
    @POST("almacennew/ticket_setState")
    fun ticket_setState(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Unit>

    /**
     * Sends no body and returns the Train list.
     */
    @POST("almacennew/train_get")
    fun train_get(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<List<Train>>

    /**
     * The path is buy_updateGrouping. The body is a list of Int, and the result is untyped.
     */
    @POST("almacennew/buy_updateGrouping")
    fun updateGrouping(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<Int>
    ): Call<Any>

    /**
     * The path is buy_updatePacking. The List<Any> body allows mixed element types, unlike the Int
     * list of updateGrouping.
     */
    @POST("almacennew/buy_updatePacking")
    fun updatePacking(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<Any>
    ): Call<Any>

    /**
     * A different endpoint from getVersion: this path is relative under almacennew and decodes a
     * Boolean, where getVersion returns versionApp.
     */
    @POST("almacennew/version")
    fun version(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Boolean>

    /**
     * Returns one String.
     */
    @POST("almacennew/workerMachinery_isRegistered")
    fun workerMachinery_isRegistered(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<String>

    /**
     * Sends no body and returns MistakeWorkerType, the model also used by
     * expeditionMistakeType_get.
     */
    @POST("almacennew/workerMistakeType_get")
    fun workerMistakeType_get(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<List<MistakeWorkerType>>

    /**
     * Unit result, positional string body.
     */
    @POST("almacennew/workerMistake_Add")
    fun workerMistake_Add(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Unit>

    /**
     * Void result; workerShelving_delete is the matching removal.
     */
    @POST("almacennew/workerShelving_add")
    fun workerShelving_add(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Void>

    /**
     * Void result, positional string body.
     */
    @POST("almacennew/workerShelving_delete")
    fun workerShelving_delete(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Void>

    /**
     * Returns WorkerFromMistake entries.
     */
    @POST("almacennew/worker_getFromHasMistake")
    fun worker_getFromHasMistake(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<List<WorkerFromMistake>>

    // Sent without the credential headers; only the body is posted.
    @POST("almacennew/worker_getId")
    fun worker_getId(
        @Body() vararg params: Any
    ): Call<Int>

    /**
     * Sends no body and returns Printers entries like printer_get, on its own path.
     */
    @POST("almacennew/worker_getPrinter")
    fun worker_getPrinter(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<List<Printers>>

    /**
     * Sends no body and returns a single SectorItemVO, not a list as getSectors does.
     */
    @POST("almacennew/worker_getSector")
    fun worker_getSector(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<SectorItemVO>

    /**
     * Sends no body; the answer is decoded as a Boolean.
     */
    @POST("almacennew/worker_isF11Allowed")
    fun worker_isF11Allowed(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String
    ): Call<Boolean>

    /**
     * Unit result; the string list body carries the new value.
     */
    @POST("almacennew/worker_updatePrinter")
    fun worker_updatePrinter(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Unit>

    /**
     * Unit result; the string list body carries the new value.
     */
    @POST("almacennew/worker_updateSector")
    fun worker_updateSector(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("user") user: String,
        @Header("pass") pass: String,
        @Header("Content-Type") content_type: String,
        @Body() params: List<String>
    ): Call<Unit>
}
