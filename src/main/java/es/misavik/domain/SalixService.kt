/*
 * Declares the Retrofit calls to the Salix API, covering chat, login and warehouse data such as
 * entries, shelvings, sectors, collections, bar codes and sales. Paths have no leading slash, so
 * they resolve relative to the Salix client's base URL. Every call except login sends the token as
 * the Authorization header. All calls take the Content-Type as a header argument, and each returns
 * an unstarted Call.
 */
package es.misavik.domain

import es.misavik.presentation.common.itemBarCodeSalix
import es.misavik.presentation.common.itemPackingTypeSalix
import es.misavik.presentation.view.feature.ajustes.model.SectorItemVO
import es.misavik.presentation.view.feature.articulo.model.ItemPackingType
import es.misavik.presentation.view.feature.collection.SalixSaleQuantity
import es.misavik.presentation.view.feature.collection.listSaleSalix
import es.misavik.presentation.view.feature.historicoshelvinglog.model.ShelvingLogSalix
import es.misavik.presentation.view.feature.login.model.LoginSalixVO
import es.misavik.presentation.view.feature.login.model.SalixGrupo
import es.misavik.presentation.view.feature.login.model.SalixMessageVO
import es.misavik.presentation.view.feature.packaging.model.EntrySalix
import es.misavik.presentation.view.feature.packaging.model.Supplier
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.workermistake.model.DepartmentMistake

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/*-----------------------------------
      SalixService
   -----------------------------------*/

//UNE EL SALIXSERVICE Y SALIXSERVICESEND

interface SalixService {

    /**
     * Same path, headers and body as SalixServiceSend.sendGroup, which RestClient exposes as
     * salixClientSend.
     */
    @POST("chats/send")
    fun sendGroup(
        @Header("Content-Type") content_type: String,
        @Header("Authorization") authorization: String,
        @Body params: SalixGrupo
    ): Call<Boolean>

    /**
     * SalixServiceMessages declares this same call with the same path and body.
     */
    @POST("chats/sendCheckingPresence")
    fun sendChekingPresence(
        @Header("Content-Type") content_type: String,
        @Header("Authorization") authorization: String,
        @Body params: SalixMessageVO
    ): Call<Boolean>

    /**
     * The only call here with no Authorization header; the response is read into the same
     * LoginSalixVO type as the request body.
     */
    @POST("Accounts/login")
    fun login(
        @Header("Content-Type") content_type: String,
        @Body params: LoginSalixVO
    ): Call<LoginSalixVO>

    /**
     * The default filter is a JSON string sent as the filter query parameter. It keeps only the id
     * and name fields, and only the department named INFORMATICA. Passing any filter replaces it
     * entirely.
     */
    @GET("Departments")
    fun department_getHasMistake(
        @Header("Content-Type") content_type: String,
        @Header("Authorization") authorization: String,
        @Query("filter") filter: String = "{\"fields\": {\"id\": true, \"name\": true},\"where\": {\"name\": \"INFORMATICA\"}}"
    ): Call<List<DepartmentMistake>>

    /**
     * PUT sends the whole EntrySalix and reads an EntrySalix back. Content-Type defaults to
     * application/json, so callers may pass just the token and entry by name.
     */
    @PUT("Entries")
    fun Entries(
        @Header("Content-Type") content_type: String = "application/json",
        @Header("Authorization") authorization: String,
        @Body entry: EntrySalix
    ): Call<EntrySalix>

    /**
     * Content-Type defaults to application/json, so only the token is required.
     */
    @GET("Suppliers")
    fun getSuppliers(
        @Header("Content-Type") content_type: String = "application/json",
        @Header("Authorization") authorization: String
    ): Call<List<Supplier>>

    /**
     * Unlike department_getHasMistake, this filter has no default, so the caller must build the
     * JSON filter string.
     */
    @GET("Shelvings")
    fun Shelvings(
        @Header("Content-Type") content_type: String,
        @Header("Authorization") authorization: String,
        @Query("filter") filter: String
    ): Call<List<ShelvingLogSalix>>

    //Sip
    @GET("Workers/{idWorker}/sip")
    fun sip_getExtension(
        @Header("Content-Type") content_type: String,
        @Header("Authorization") authorization: String,
        @Path("idWorker") idWorker: String
    ): Call<Any>

    @GET("collections/getSectors")
    fun getSectorsSalix(
        @Header("Content-Type") content_type: String,
        @Header("Authorization") authorization: String
    ): Call<List<SectorItemVO>>

    /**
     * The request carries nothing but the two headers, so the token alone decides which
     * collections are returned.
     */
    @GET("collections/getCollection")
    fun getCollectionSalix(
        @Header("Content-Type") content_type: String,
        @Header("Authorization") authorization: String
    ): Call<List<CollectionVO>>

    @GET("ItemPackingTypes")
    fun get_ItemPackingType(
        @Header("Content-Type") content_type: String,
        @Header("Authorization") authorization: String
    ): Call<List<ItemPackingType>>

    @GET("collections/sectorCollection_get")
    fun sectorCollection_get(
        @Header("Content-Type") content_type: String,
        @Header("Authorization") authorization: String
    ): Call<List<CollectionVO>>

    /**
     * The bar code goes in the path, and the response is declared as a String rather than a model.
     */
    @GET("ItemBarCodes/{barCodeValue}/toItem")
    fun barcodes_toitem(
        @Header("Content-Type") content_type: String,
        @Header("Authorization") authorization: String,
        @Path("barCodeValue") barCodeValue: String
    ): Call<String>

    /**
     * The response type Any gives callers an untyped body.
     */
    @PUT("ItemBarCodes")
    fun barcodes_edit(
        @Header("Content-Type") content_type: String,
        @Header("Authorization") authorization: String,
        @Body params: itemBarCodeSalix
    ): Call<Any>

    /**
     * PATCH sends itemPackingTypeSalix as a partial update to the item named by itemFk in the
     * path.
     */
    @PATCH("Items/{itemFk}")
    fun update_ItemPackingType(
        @Header("Content-Type") content_type: String,
        @Header("Authorization") authorization: String,
        @Path("itemFk") itemFk: String,
        @Body params: itemPackingTypeSalix
    ): Call<Any>

    /**
     * The ticket id goes in the path and the sales in the listSaleSalix body. The aplicacion and
     * version headers are sent only here and by collectionIncreaseQuantitySalix.
     */
    @POST("tickets/{idTicket}/transferSales")
    fun transferSalesSalix(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("Authorization") authorization: String,
        @Header("Content-Type") content_type: String,
        @Path("idTicket") idTicket: String,
        @Body params: listSaleSalix
    ): Call<Any>

    /**
     * Uses the same header set as transferSalesSalix; the sale data travels in the
     * SalixSaleQuantity body.
     */
    @POST("collections/setSaleQuantity")
    fun collectionIncreaseQuantitySalix(
        @Header("aplicacion") aplicacion: String,
        @Header("version") version: String,
        @Header("Authorization") authorization: String,
        @Header("Content-Type") content_type: String,
        @Body params: SalixSaleQuantity
    ): Call<Any>






}
