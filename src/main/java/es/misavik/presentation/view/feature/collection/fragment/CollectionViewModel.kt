/*
 * Sends the collection screens' server requests and hands each result back through LiveData. Each
 * public method passes its arguments to one of three use-case objects, enqueues the Retrofit call
 * it gets back, and writes the outcome into a matching MutableLiveData that the UI watches through
 * a read-only getter. Most callbacks follow one shape: a failing HTTP status or a transport error
 * becomes an item flagged isError with a message from getMessageFromAllResponse, and a success
 * posts a non-error item. Some fields are shared: collectionTicketGet and collection_get both feed
 * collectionTicketList, ticket_setState and debug_add both feed response, and the two code lookups
 * both feed responseCode. Requests can overlap, and whichever reply is handled last decides the
 * value observers see.
 */
package es.misavik.presentation.view.feature.collection.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.misavik.domain.GetLoginUserCase
import es.misavik.domain.GetSacadorControladorUserCase
import es.misavik.domain.GetUbicadorUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.collection.ItemVO
import es.misavik.presentation.view.feature.collection.SalesModifiedList
import es.misavik.presentation.view.feature.collection.mapper.map
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.sacador.model.MistakeTypeListVO
import es.misavik.presentation.view.feature.sacador.model.MistakeTypeVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyListVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context given at construction builds all three use cases and is kept so CollectionVO replies
 * can be mapped later, inside callbacks that run after the constructor has returned.
 */
class CollectionViewModel(context: Context) : BaseViewModel() {
    /**
     * Read only inside the callbacks of collectionTicketGet and collection_get, where it is passed
     * to map(contextApp).
     */
    private val contextApp = context
    /**
     * Every request in this class goes through this use case except two: parking uses
     * getUbicadorUserCase and sendChekingPresence uses getLoginUserCase.
     */
    private val getSacadorControladorUserCase = GetSacadorControladorUserCase(context)
    private val getUbicadorUserCase = GetUbicadorUserCase(context)
    /**
     * Each MutableLiveData is created lazily on first access, and its public getter returns the
     * same instance typed as LiveData. This one is written by both collectionTicketGet and
     * collection_get, so an observer cannot tell which request produced the current value.
     */
    private val _collectionTicketList: MutableLiveData<CollectionVO> by lazy { MutableLiveData<CollectionVO>() }
    private val _placementSuppleyList: MutableLiveData<PlacementSupplyListVO> by lazy { MutableLiveData<PlacementSupplyListVO>() }
    private val _salesModifiedList: MutableLiveData<SalesModifiedList?> by lazy { MutableLiveData<SalesModifiedList?>() }
    /**
     * Written by ticket_setState and debug_add. Both post ResponseItemVO("", false) on success, so
     * a success from one looks exactly like a success from the other.
     */
    private val _response: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseSaleMistakeAdd: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseItemShelvingSaleSupplyAdd: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseSaleReplace: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseSaleTracking_mark: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseParking: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responsePrint: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseDel: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseItemShelvingUpdate: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseSaleMove: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseUsedShelves: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseItem_updatePackingShelve: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseSaleGroup: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responsecheckfully: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseTicketClosure: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseCollectionUnchecked: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseMissingTrash: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseSplit: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseNew: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * Written by getIdFromCode and getIdFromCodeSalix. On success the text of the item is the id
     * string the server returned.
     */
    private val _responseCode: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseIncQuantity: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * Filled by mistakeType. On any failure it holds a one-entry placeholder list, not an item
     * flagged as an error.
     */
    private val _mistakeList: MutableLiveData<MistakeTypeListVO> by lazy { MutableLiveData<MistakeTypeListVO>() }
    /**
     * Written only by sendChekingPresence.
     */
    private val _responseSalixMessage: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _item: MutableLiveData<ItemVO> by lazy { MutableLiveData<ItemVO>() }
    private val _responseGetExtensionFromUserId: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseParkingCheck: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    private val _responseUpdateSaleChecker: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * Used only by sendChekingPresence. It is declared after the LiveData fields, but it is still
     * built in the same constructor pass.
     */
    private val getLoginUserCase = GetLoginUserCase(context)

    /**
     * Each public property returns its backing MutableLiveData. Observers share one instance, but
     * the LiveData type does not let them set values themselves.
     */
    val collectionTicketList: LiveData<CollectionVO>
        get() = _collectionTicketList
    val placementSuppleyList: LiveData<PlacementSupplyListVO>
        get() = _placementSuppleyList
    val salesModifiedList: LiveData<SalesModifiedList?>
        get() = _salesModifiedList
    val response: LiveData<ResponseItemVO>
        get() = _response
    val responseSaleMistakeAdd: LiveData<ResponseItemVO>
        get() = _responseSaleMistakeAdd
    val responseItemShelvingSaleSupplyAdd: LiveData<ResponseItemVO>
        get() = _responseItemShelvingSaleSupplyAdd
    val responseSaleReplace: LiveData<ResponseItemVO>
        get() = _responseSaleReplace
    val responseSaleTracking_mark: LiveData<ResponseItemVO>
        get() = _responseSaleTracking_mark
    val responseParking: LiveData<ResponseItemVO>
        get() = _responseParking
    val responsePrint: LiveData<ResponseItemVO>
        get() = _responsePrint
    val responseDel: LiveData<ResponseItemVO>
        get() = _responseDel
    val responseItemShelvingUpdate: LiveData<ResponseItemVO>
        get() = _responseItemShelvingUpdate
    val responseSaleMove: LiveData<ResponseItemVO>
        get() = _responseSaleMove
    val responseUsedShelves: LiveData<ResponseItemVO>
        get() = _responseUsedShelves
    val responseItem_updatePackingShelve: LiveData<ResponseItemVO>
        get() = _responseItem_updatePackingShelve
    val responseSaleGroup: LiveData<ResponseItemVO>
        get() = _responseSaleGroup
    val responsecheckfully: LiveData<ResponseItemVO>
        get() = _responsecheckfully
    val responseTicketClosure: LiveData<ResponseItemVO>
        get() = _responseTicketClosure
    val responseCollectionUnchecked: LiveData<ResponseItemVO>
        get() = _responseCollectionUnchecked
    val responseMissingTrash: LiveData<ResponseItemVO>
        get() = _responseMissingTrash
    val responseSplit: LiveData<ResponseItemVO>
        get() = _responseSplit
    val responseNew: LiveData<ResponseItemVO>
        get() = _responseNew
    val responseCode: LiveData<ResponseItemVO>
        get() = _responseCode
    val responseIncQuantity: LiveData<ResponseItemVO>
        get() = _responseIncQuantity
    val mistakeList: LiveData<MistakeTypeListVO>
        get() = _mistakeList
    val responseSalixMessage: LiveData<ResponseItemVO>
        get() = _responseSalixMessage
    val item: LiveData<ItemVO>
        get() = _item
    val responseGetExtensionFromUserId: LiveData<ResponseItemVO>
        get() = _responseGetExtensionFromUserId
    val responseParkingCheck: LiveData<ResponseItemVO>
        get() = _responseParkingCheck
    val responseUpdateSaleChecker: LiveData<ResponseItemVO>
        get() = _responseUpdateSaleChecker

    /**
     * Loads a collection's tickets for a sector and posts the mapped CollectionVO to
     * collectionTicketList. The literal "0" is always sent as the fifth argument of the use-case
     * call, and callers cannot change it.
     */
    fun collectionTicketGet(
        usuario: String,
        password: String,
        collectionFk: String,
        sectorFk: String,
        type: String
    ) {
        // The call is enqueued, not executed, so this method returns at once and the result
        // arrives later. The Call object is not stored, so it cannot be cancelled from here.
        getSacadorControladorUserCase.collectionTicketGet(
            usuario,
            password,
            collectionFk,
            sectorFk,
            "0",
            type
        )
            .enqueue(object : Callback<CollectionVO> {
                // LiveData.value may only be assigned on the main thread, so this handler and
                // every other one in the class expect Retrofit to deliver the callback there.
                override fun onResponse(
                    call: Call<CollectionVO>,
                    response: Response<CollectionVO>
                ) {
                    // Retrofit gives a non-2xx reply a null body, so that case falls into the else
                    // branch. A 2xx reply whose body converted to null falls there too. Only a
                    // body that is present is run through map(contextApp) before it is posted.
                    if (response.body() != null) {
                        _collectionTicketList.value = response.body()?.map(contextApp)
                    } else {
                        // The error CollectionVO carries only isError and a message. Here "this"
                        // is the anonymous Callback, not the view model, so the callback object is
                        // what nameofFunction receives.
                        _collectionTicketList.value = CollectionVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    }
                }

                // Reached when no usable HTTP reply exists, for example no network or a body the
                // converter could not read. t.message is used when present, and t.toString()
                // otherwise, so the text passed on is never null.
                override fun onFailure(call: Call<CollectionVO>, t: Throwable) {
                    _collectionTicketList.value = CollectionVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Sends the same arguments as collectionTicketGet, including the fixed "0", through the use
     * case's collection_get call. The outcome is handled the same way. Both methods post to the
     * same LiveData, so a slow reply from one can overwrite a newer reply from the other.
     */
    fun collection_get(
        usuario: String,
        password: String,
        collectionFk: String,
        sectorFk: String,
        type: String
    ) {
        getSacadorControladorUserCase.collection_get(
            usuario,
            password,
            collectionFk,
            sectorFk,
            "0",
            type
        )
            .enqueue(object : Callback<CollectionVO> {
                override fun onResponse(
                    call: Call<CollectionVO>,
                    response: Response<CollectionVO>
                ) {
                    if (response.body() != null) {
                        _collectionTicketList.value = response.body()?.map(contextApp)
                    } else {
                        _collectionTicketList.value = CollectionVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    }
                }

                override fun onFailure(call: Call<CollectionVO>, t: Throwable) {
                    _collectionTicketList.value = CollectionVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Sends a sale tracking replacement and reports only success or failure on
     * responseSaleReplace. The body, typed Any, is never read.
     */
    fun saleTrackingReplace(
        usuario: String,
        password: String,
        saleFk: String,
        vOriginalQuantity: String,
        vStateFk: String,
        vIsChecked: String,
        vBuyFk: String
    ) {
        getSacadorControladorUserCase.saleTrackingReplace(
            usuario,
            password,
            saleFk,
            vOriginalQuantity,
            vStateFk,
            vIsChecked,
            vBuyFk
        )
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Success is judged only by the HTTP status here. collectionTicketGet, by
                    // contrast, judges by whether a body is present.
                    if (!response.isSuccessful) {
                        _responseSaleReplace.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        // A success item with empty text, so observers should test isError rather
                        // than the text.
                        _responseSaleReplace.value = ResponseItemVO("", false)
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _responseSaleReplace.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Follows the pattern of saleTrackingReplace with two more values, vItemShelvingFk and
     * vQuantity. All values are passed through as strings, with no parsing or range check, so any
     * validation must happen in the caller or on the server.
     */
    fun saleTracking_mark(
        usuario: String,
        password: String,
        saleFk: String,
        vOriginalQuantity: String,
        vStateFk: String,
        vIsChecked: String,
        vBuyFk: String,
        vItemShelvingFk: String,
        vQuantity: String
    ) {
        getSacadorControladorUserCase.saleTracking_mark(
            usuario,
            password,
            saleFk,
            vOriginalQuantity,
            vStateFk,
            vIsChecked,
            vBuyFk,
            vItemShelvingFk,
            vQuantity
        )
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _responseSaleTracking_mark.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        _responseSaleTracking_mark.value = ResponseItemVO("", false)
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _responseSaleTracking_mark.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Fetches the placement supply rows for itemFk on shelvingFk with the given quantity, and
     * posts them wrapped in a PlacementSupplyListVO.
     */
    fun itemPlacementSupplyAiming(
        usuario: String,
        password: String,
        shelvingFk: String,
        quantity: String,
        itemFk: String
    ) {
        getSacadorControladorUserCase.itemPlacementSupplyAiming(
            usuario,
            password,
            shelvingFk,
            quantity,
            itemFk
        )
            .enqueue(object : Callback<List<PlacementSupplyVO>> {
                override fun onResponse(
                    call: Call<List<PlacementSupplyVO>>,
                    response: Response<List<PlacementSupplyVO>>
                ) {
                    // An empty JSON list is not null, so it is posted as an empty
                    // PlacementSupplyListVO with no error entry. Only a missing body is treated as
                    // an error.
                    if (response.body() != null) {
                        _placementSuppleyList.value =
                            response.body()?.let { PlacementSupplyListVO(it) }
                    } else {
                        // Errors are reported inside the list itself: it holds exactly one
                        // PlacementSupplyVO flagged isError. Observers must therefore inspect the
                        // entries, not only check that a list arrived.
                        var list: ArrayList<PlacementSupplyVO> = ArrayList()
                        list.add(
                            PlacementSupplyVO(
                                isError = true,
                                errorMessage = getMessageFromAllResponse(
                                    nameofFunction(this),
                                    response.message()
                                )
                            )
                        )
                        _placementSuppleyList.value = PlacementSupplyListVO(list)
                    }
                }

                // A transport failure produces the same one-element error list as a missing body,
                // with the throwable's message in place of the HTTP status message.
                override fun onFailure(call: Call<List<PlacementSupplyVO>>, t: Throwable) {
                    var list: ArrayList<PlacementSupplyVO> = ArrayList()
                    list.add(
                        PlacementSupplyVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                t.message ?: t.toString()
                            )
                        )
                    )
                    _placementSuppleyList.value = PlacementSupplyListVO(list)
                }
            })
    }

    /**
     * Sends itemShelvingFk, saleFk and quantity in that order after the credentials. All are
     * strings, so a swapped argument would still compile, and the order must match the use case.
     */
    fun itemShelvingSaleSupplyAdd(
        usuario: String,
        password: String,
        itemShelvingFk: String,
        saleFk: String,
        quantity: String
    ) {
        getSacadorControladorUserCase.itemShelvingSaleSupplyAdd(
            usuario,
            password,
            itemShelvingFk,
            saleFk,
            quantity
        )
            .enqueue(object : Callback<Any> {
                // On success the posted text is the HTTP status message, for example "OK", not
                // anything taken from the body.
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _responseItemShelvingSaleSupplyAdd.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        _responseItemShelvingSaleSupplyAdd.value =
                            ResponseItemVO(response.message(), false)
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _responseItemShelvingSaleSupplyAdd.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Requests sticker printing for a collection and sector. The outcome goes to responsePrint
     * through the status-only check.
     */
    fun collectionStickerPrint(
        usuario: String,
        password: String,
        collectionFk: String,
        sectorFk: String
    ) {
        getSacadorControladorUserCase.collectionStickerPrint(
            usuario,
            password,
            collectionFk,
            sectorFk
        )
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _responsePrint.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        _responsePrint.value = ResponseItemVO(response.message(), false)
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _responsePrint.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * usedShelves is passed on as a string without conversion. With Call<Void> there is no body to
     * read, so the HTTP status is the whole result.
     */
    fun ticketCollection_setUsedShelves(
        usuario: String,
        password: String,
        ticketFk: String,
        usedShelves: String
    ) {
        getSacadorControladorUserCase.ticketCollection_setUsedShelves(
            usuario,
            password,
            ticketFk,
            usedShelves
        )
            .enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (!response.isSuccessful) {
                        _responseUsedShelves.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        // Only isError is set, and the other fields keep the defaults of
                        // ResponseItemVO's constructor.
                        _responseUsedShelves.value = ResponseItemVO(isError = false)
                    }
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    _responseUsedShelves.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Sends vSelf and vPacking and posts to responseItem_updatePackingShelve. Success is judged by
     * status only, with no body to read.
     */
    fun item_updatePackingShelve(
        usuario: String,
        password: String,
        vSelf: String,
        vPacking: String
    ) {
        getSacadorControladorUserCase.item_updatePackingShelve(
            usuario,
            password,
            vSelf,
            vPacking
        )
            .enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (!response.isSuccessful) {
                        _responseItem_updatePackingShelve.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        _responseItem_updatePackingShelve.value = ResponseItemVO(isError = false)
                    }
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    _responseItem_updatePackingShelve.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Sends saleGroupFk and posts the outcome to responseSaleGroup. As a Call<Void>, a 2xx status
     * counts as success whatever the server sent.
     */
    fun saleTracking_add(usuario: String, password: String, saleGroupFk: String) {
        getSacadorControladorUserCase.saleTracking_add(usuario, password, saleGroupFk)
            .enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (!response.isSuccessful) {
                        _responseSaleGroup.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        _responseSaleGroup.value = ResponseItemVO(isError = false)

                    }
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    _responseSaleGroup.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * state is passed through unchanged; no set of allowed values is checked here. The outcome
     * lands on the shared response LiveData.
     */
    fun ticket_setState(usuario: String, password: String, ticketFk: String, state: String) {
        getSacadorControladorUserCase.ticket_setState(usuario, password, ticketFk, state)
            .enqueue(object : Callback<Unit> {
                override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                    if (!response.isSuccessful) {
                        _response.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        _response.value = ResponseItemVO("", false)
                    }
                }

                override fun onFailure(call: Call<Unit>, t: Throwable) {
                    _response.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Sends a message tied to buyFk. Its outcome uses the same response LiveData as
     * ticket_setState, so a screen observing response for one of the calls will also react to the
     * other.
     */
    fun debug_add(usuario: String, password: String, buyFk: String, message: String) {
        getSacadorControladorUserCase.debug_add(usuario, password, buyFk, message)
            .enqueue(object : Callback<Unit> {
                override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                    if (!response.isSuccessful) {
                        _response.value = ResponseItemVO(
                            isError = true, errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        _response.value = ResponseItemVO("", false)
                    }
                }

                override fun onFailure(call: Call<Unit>, t: Throwable) {
                    _response.value = ResponseItemVO(
                        isError = true, errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Resolves code to an id string using the user and password credentials. The result is posted
     * to responseCode.
     */
    fun getIdFromCode(
        usuario: String,
        password: String,
        code: String
    ) {
        getSacadorControladorUserCase.getIdFromCode(
            usuario,
            password,
            code
        )
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // Checks the body, not the status, so a 2xx reply without a body is reported
                    // as an error. The !! holds because body() was just found non-null on the same
                    // Response.
                    if (response.body() != null) {
                        _responseCode.value = ResponseItemVO(response.body()!!, false)
                    } else {
                        _responseCode.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    _responseCode.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * The token-based counterpart of getIdFromCode. It posts to the same responseCode LiveData but
     * decides success by status instead of by body.
     */
    fun getIdFromCodeSalix(
        token: String,
        code: String
    ) {
        getSacadorControladorUserCase.getIdFromCodeSalix(
            token,
            code
        )
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (!response.isSuccessful) {
                        _responseCode.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        // A 2xx reply with no body becomes a success with empty text. For example,
                        // a 204 reply gives ResponseItemVO("", false), where getIdFromCode would
                        // report the same reply as an error.
                        _responseCode.value = ResponseItemVO(response.body() ?: "", false)
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    _responseCode.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Sends saleFk and quantity through the token route, with the quantity passed as given. The
     * outcome is posted to responseIncQuantity.
     */
    fun collectionIncreaseQuantitySalix(
        token: String,
        saleFk: String,
        quantity: String
    ) {
        getSacadorControladorUserCase.collectionIncreaseQuantitySalix(
            token,
            saleFk,
            quantity
        )
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _responseIncQuantity.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        // The posted text is the HTTP status message, not the body.
                        _responseIncQuantity.value = ResponseItemVO(
                            response.message()
                                .toString(), false
                        )
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _responseIncQuantity.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Sends a presence message for a worker through the login use case. workerId is converted with
     * toInt() before anything is enqueued. For example, "42" becomes 42, while "abc" throws, so no
     * request is sent and no LiveData changes.
     */
    fun sendChekingPresence(token: String, workerId: String, message: String) {
        try {
            getLoginUserCase.sendChekingPresence(token, workerId.toInt(), message)
                .enqueue(object : Callback<Boolean> {
                    override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
                        // This test checks the status and the Boolean body against false. Only
                        // problems post a value; a successful reply leaves
                        // _responseSalixMessage unchanged, so observers hear nothing on success.
                        if (!response.isSuccessful || response.body() == false) {
                            _responseSalixMessage.value = ResponseItemVO(
                                isError = true,
                                errorMessage = getMessageFromAllResponse(
                                    nameofFunction(this),
                                    response.message()
                                )
                            )
                        }
                    }

                    // Transport errors are always posted as errors, so on this LiveData they are
                    // as visible as server rejections.
                    override fun onFailure(call: Call<Boolean>, t: Throwable) {
                        _responseSalixMessage.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                t.message ?: t.toString()
                            )
                        )
                    }
                })
        } catch (ex: Exception) {
            // Errors here (e.g. a non-numeric workerId) are ignored
        }
    }

    /**
     * Sends vSaleFk, vUserFk and vTypeFk unchanged. On success the HTTP status message is the
     * posted text on responseSaleMistakeAdd.
     */
    fun saleMistakeAdd(
        usuario: String,
        password: String,
        vSaleFk: String,
        vUserFk: String,
        vTypeFk: String
    ) {
        getSacadorControladorUserCase.saleMistakeAdd(
            usuario,
            password,
            vSaleFk,
            vUserFk,
            vTypeFk
        )
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _responseSaleMistakeAdd.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        _responseSaleMistakeAdd.value = ResponseItemVO(response.message(), false)
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _responseSaleMistakeAdd.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Loads the list of mistake types and posts it wrapped in MistakeTypeListVO.
     */
    fun mistakeType(usuario: String, password: String) {
        getSacadorControladorUserCase.mistakeType(usuario, password)
            .enqueue(object : Callback<List<MistakeTypeVO>> {
                override fun onResponse(
                    call: Call<List<MistakeTypeVO>>,
                    response: Response<List<MistakeTypeVO>>,
                ) {
                    if (response.body() != null) {
                        _mistakeList.value = response.body()?.let { MistakeTypeListVO(it) }
                    } else {
                        // Without a body the list holds one MistakeTypeVO built from "0" and an
                        // empty name. No error flag or message is set, so the cause is not passed
                        // on.
                        var list: ArrayList<MistakeTypeVO> = ArrayList()
                        list.add(MistakeTypeVO("0",""))
                        _mistakeList.value =
                            MistakeTypeListVO(list)
                    }
                }

                // A transport failure produces the same one-entry list, so observers see identical
                // values for both kinds of failure.
                override fun onFailure(call: Call<List<MistakeTypeVO>>, t: Throwable) {
                    var list: ArrayList<MistakeTypeVO> = ArrayList()
                    list.add(MistakeTypeVO("0",""))
                    _mistakeList.value =
                        MistakeTypeListVO(list)
                }
            })
    }

    /**
     * quantity and originalQuantity are both strings and are not compared here. A quantity larger
     * than originalQuantity reaches the server unchanged.
     */
    fun saleMove(
        usuario: String,
        password: String,
        saleFk: String,
        quantity: String,
        originalQuantity: String
    ) {
        getSacadorControladorUserCase.saleMove(
            usuario,
            password,
            saleFk,
            quantity,
            originalQuantity
        )
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _responseSaleMove.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        _responseSaleMove.value = ResponseItemVO(response.message(), false)

                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _responseSaleMove.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Sends ticketFk, saleFk and quantity through the token route and reports the outcome on
     * responseSplit.
     */
    fun transferSalesSalix(
        token: String,
        ticketFk: String,
        saleFk: String,
        quantity: String
    ) {
        getSacadorControladorUserCase.transferSalesSalix(
            token,
            ticketFk,
            saleFk,
            quantity
        )
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Decides by whether a body is present. A 2xx reply with an empty body counts
                    // as an error, while any non-null body counts as success, whatever it
                    // contains.
                    if (response.body() == null) {
                        _responseSplit.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        // The body is not forwarded; only the HTTP status message becomes the
                        // text.
                        _responseSplit.value = ResponseItemVO(
                            response.message(), false
                        )
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _responseSplit.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Passes seven strings through in the order shown, among them type and warehouseFk. The use
     * case must accept them in the same order. Success is judged by status only.
     */
    fun collectionMissingTrash(
        usuario: String,
        password: String,
        saleFk: String,
        quantity: String,
        type: String,
        warehouseFk: String,
        originalQuantity: String
    ) {
        getSacadorControladorUserCase.collectionMissingTrash(
            usuario,
            password,
            saleFk,
            quantity,
            type,
            warehouseFk,
            originalQuantity
        )
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _responseMissingTrash.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        _responseMissingTrash.value = ResponseItemVO(response.message(), false)
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _responseMissingTrash.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Sends itemFk, quantityFk, ticketFk and warehouseFk after the credentials. Every value is a
     * string, so a swap would compile silently, and the order here must match the use case.
     */
    fun collectionAddItem(
        usuario: String,
        password: String,
        itemFk: String,
        quantityFk: String,
        ticketFk: String,
        warehouseFk: String
    ) {
        getSacadorControladorUserCase.collectionAddItem(
            usuario,
            password,
            itemFk,
            quantityFk,
            ticketFk,
            warehouseFk
        )
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _responseNew.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        _responseNew.value = ResponseItemVO(response.message(), false)
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _responseNew.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Calls the use case's saleTrackingDel for a single saleFk. On success it posts the status
     * message to responseDel.
     */
    fun saleTrackingDel(
        usuario: String,
        password: String,
        saleFk: String
    ) {
        getSacadorControladorUserCase.saleTrackingDel(usuario, password, saleFk)
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _responseDel.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        _responseDel.value = ResponseItemVO(response.message(), false)

                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _responseDel.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })

    }

    /**
     * Typed Call<Unit>, so the body is discarded, and success depends only on the status code. The
     * outcome goes to responseItemShelvingUpdate.
     */
    fun itemShelving_updateFromSale(usuario: String, password: String, itemShelvingFk: String) {
        getSacadorControladorUserCase.itemShelving_updateFromSale(
            usuario,
            password,
            itemShelvingFk
        )
            .enqueue(object : Callback<Unit> {
                override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                    if (!response.isSuccessful) {
                        _responseItemShelvingUpdate.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        _responseItemShelvingUpdate.value =
                            ResponseItemVO(response.message(), false)

                    }
                }

                override fun onFailure(call: Call<Unit>, t: Throwable) {
                    _responseItemShelvingUpdate.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Calls shelvingPark on getUbicadorUserCase, passing ticketFk then parking. The status-only
     * outcome goes to responseParking.
     */
    fun parking(usuario: String, password: String, ticketFk: String, parking: String) {
        getUbicadorUserCase.shelvingPark(
            usuario,
            password, ticketFk, parking
        )
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _responseParking.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        _responseParking.value = ResponseItemVO(response.message(), false)
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _responseParking.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Posts the server's Boolean answer for ticketFk as text on responseTicketClosure. Observers
     * compare strings, and the empty third argument leaves errorMessage blank on success.
     */
    fun ticket_isOutClosureZone(usuario: String, password: String, ticketFk: String) {
        getSacadorControladorUserCase.ticket_isOutClosureZone(usuario, password, ticketFk)
            .enqueue(object : Callback<Boolean> {
                override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
                    // A non-2xx reply is posted as an error. On success the Boolean body
                    // is posted as text, e.g. true becomes "true".
                    if (response.isSuccessful) {
                        _responseTicketClosure.value =
                            ResponseItemVO(response.body()!!.toString(), false, "")
                    } else {
                        _responseTicketClosure.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    }
                }

                // Only transport failures reach this branch; a non-2xx status is handled in
                // onResponse.
                override fun onFailure(call: Call<Boolean>, t: Throwable) {
                    _responseTicketClosure.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Posts to responsecheckfully. The comparison with "false" is exact and case-sensitive, so
     * "False" or " false" would be posted as a value.
     */
    fun ticket_checkFullyControlled(usuario: String, password: String, collectionFk: String) {
        getSacadorControladorUserCase.ticket_checkFullyControlled(usuario, password, collectionFk)
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // Any body other than the exact text "false" is posted, and the body itself
                    // becomes the value. A body of "false" posts nothing, so observers get no
                    // signal for that case. A reply without a body, such as a non-2xx reply, is
                    // posted as an error.
                    if (response.body() == null) {
                        _responsecheckfully.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else if (response.body() != "false") {
                        _responsecheckfully.value =
                            ResponseItemVO(response.body()!!, false, "")
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    _responsecheckfully.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

    /**
     * Fetches a text answer for collectionFk and posts it on responseCollectionUnchecked.
     */
    fun collection_getUncheckedTicket(usuario: String, password: String, collectionFk: String) {
        getSacadorControladorUserCase.collection_getUncheckedTicket(
            usuario,
            password,
            collectionFk
        )
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // The error item is built positionally: empty text, true, then the message.
                    // These match the values the named form uses in other methods.
                    if (response.body() == null) {
                        _responseCollectionUnchecked.value = ResponseItemVO(
                            "",
                            true,
                            getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        // Any non-null body counts as success, including an empty string. The text
                        // is posted exactly as received, with no parsing.
                        _responseCollectionUnchecked.value = ResponseItemVO(response.body()!!, false, "")
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    _responseCollectionUnchecked.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }
            })
    }

}
