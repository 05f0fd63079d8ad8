/*
 * Connects a picking screen to remote operations. Each public method passes the user's credentials
 * and string arguments to one of four use cases, enqueues the Retrofit call it returns, and turns
 * the callback into a value written to a LiveData. Most calls report through a ResponseItemVO,
 * where isError marks a failure and the text is built by getMessageFromAllResponse; the list calls
 * publish a list instead, or a one-element list carrying the error. Several methods share one
 * stream, so response and salesList hold whatever their most recent completed call wrote. Nothing
 * here orders or cancels calls in flight. Callers observe the public LiveData and then call the
 * methods, with no setup call needed first.
 */
package es.misavik.presentation.view.feature.presacador.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.misavik.domain.GetLoginUserCase
import es.misavik.domain.GetPreSacadorUseCase
import es.misavik.domain.GetSacadorControladorUserCase
import es.misavik.domain.GetUbicadorUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.presacador.model.PreSacadorItemVO
import es.misavik.presentation.view.feature.sacador.mapper.toDateFormat
import es.misavik.presentation.view.feature.sacador.model.CollectionListVO
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyListVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes a Context only to build the use cases and to format collection data later, which is why it
 * is kept in contextApp.
 */
class PreSacadorViewModel(context: Context) : BaseViewModel() {

    /**
     * Kept for sectorCollection_get, which hands it to toDateFormat when mapping a successful
     * response.
     */
    private val contextApp = context

    //Use case declaration
    private val getPreSacadorUseCase = GetPreSacadorUseCase(context)
    /**
     * Each use case is built once per view model from the same Context and returns Call objects;
     * enqueuing and turning results into LiveData values happen in this class.
     */
    private val getSacadorControladorUserCase = GetSacadorControladorUserCase(context)
    private val getUbicadorUserCase = GetUbicadorUserCase(context)
    private val getLoginUserCase = GetLoginUserCase(context)


    /************************* Livedata declaration **************************/
    private val _salesList by lazy { MutableLiveData<List<PreSacadorItemVO>>() }
    /**
     * Written by both ticketToPrePrepare and sectorCollection_getSale, so an observer cannot tell
     * which of the two produced the current list.
     */
    val salesList: LiveData<List<PreSacadorItemVO>> get() = _salesList

    /**
     * Every backing MutableLiveData is created lazily on first access, and its public getter
     * returns that same instance each time, so an observer registered before a call still sees the
     * later write.
     */
    private val _response by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * Shared by collectionStickerPrint, parking, saleTrackingReplace and saleTrackingDel; if two
     * of them are in flight, the last callback to run decides what observers see.
     */
    val response: LiveData<ResponseItemVO> get() = _response

    private val _responseItemShelvingSaleSupplyAdd by lazy { MutableLiveData<ResponseItemVO>() }
    val responseItemShelvingSaleSupplyAdd: LiveData<ResponseItemVO> get() = _responseItemShelvingSaleSupplyAdd

    private val _responseSaleTrackingUpdate by lazy { MutableLiveData<ResponseItemVO>() }
    val responseSaleTrackingUpdate: LiveData<ResponseItemVO> get() = _responseSaleTrackingUpdate

    private val _responseSaleMove by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * Written only by saleMove, in both its failure and response branches.
     */
    val responseSaleMove: LiveData<ResponseItemVO> get() = _responseSaleMove

    private val _responseParkingAdd by lazy { MutableLiveData<ResponseItemVO>() }
    val responseParkingAdd: LiveData<ResponseItemVO> get() = _responseParkingAdd

    private val _placementSuppleyList by lazy { MutableLiveData<PlacementSupplyListVO>() }
    /**
     * Holds either the placements returned by itemPlacementSupplyAiming or a one-element list
     * whose item has isError set.
     */
    val placementSuppleyList: LiveData<PlacementSupplyListVO> get() = _placementSuppleyList

    private val _responseCode by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * Receives the string body from getIdFromCode when there is one, otherwise an error item.
     */
    val responseCode: LiveData<ResponseItemVO> get() = _responseCode

    private val _responseIncQuantity by lazy { MutableLiveData<ResponseItemVO>() }
    val responseIncQuantity: LiveData<ResponseItemVO> get() = _responseIncQuantity

    private val _responseSalixMessage by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * Written only by sendChekingPresence, and only for errors, so a successful presence call
     * leaves the previous value in place.
     */
    val responseSalixMessage: LiveData<ResponseItemVO> get() = _responseSalixMessage

    private val _responseMissingTrash by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * Written only by collectionMissingTrash.
     */
    val responseMissingTrash: LiveData<ResponseItemVO> get() = _responseMissingTrash

    private val _responseItemShelvingUpdate by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * Written only by itemShelving_updateFromSale.
     */
    val responseItemShelvingUpdate: LiveData<ResponseItemVO> get() = _responseItemShelvingUpdate

    private val _responseSplit by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * Written only by transferSalesSalix.
     */
    val responseSplit: LiveData<ResponseItemVO> get() = _responseSplit

    private val _collectionList by lazy { MutableLiveData<CollectionListVO>() }
    /**
     * Holds the collections from sectorCollection_get after date formatting, or a one-element
     * error list.
     */
    val collectionList: LiveData<CollectionListVO> get() = _collectionList

    private val _responseNew by lazy { MutableLiveData<ResponseItemVO>() }
    val responseNew: LiveData<ResponseItemVO> get() = _responseNew

    private val _responseSaleGroupAdd by lazy { MutableLiveData<ResponseItemVO>() }
    val responseSaleGroupAdd: LiveData<ResponseItemVO> get() = _responseSaleGroupAdd

    private val _responseSaleAddPrevOK by lazy { MutableLiveData<ResponseItemVO>() }
    val responseSaleAddPrevOK: LiveData<ResponseItemVO> get() = _responseSaleAddPrevOK

    private val _responseSaleupdateIsChecked by lazy { MutableLiveData<ResponseItemVO>() }
    val responseSaleupdateIsChecked: LiveData<ResponseItemVO> get() = _responseSaleupdateIsChecked

    /**
     * Loads the sale lines for a ticket and sector into salesList. A network failure and a
     * response without a body both publish an empty list, so observers see the same value in those
     * cases as for a ticket with no lines.
     */
    fun ticketToPrePrepare(usuario: String, password: String, ticketFk: String, sectorFk: String) {

        getPreSacadorUseCase.ticketToPrePrepare(usuario, password, ticketFk, sectorFk)
            .enqueue(object : Callback<List<PreSacadorItemVO>> {
                override fun onFailure(call: Call<List<PreSacadorItemVO>>, t: Throwable) {
                    // Clearing the list instead of keeping it means lines shown for an earlier
                    // ticket disappear when this call fails.
                    _salesList.value = emptyList()
                }

                override fun onResponse(call: Call<List<PreSacadorItemVO>>, response: Response<List<PreSacadorItemVO>>) {
                    when {
                        // Retrofit leaves the body null for a non-2xx status, so an error status
                        // takes the else branch and also clears the list; the let just passes the
                        // list through unchanged.
                        response.body() != null -> _salesList.value =
                            response.body()?.let { salesList ->
                                salesList
                            }
                        else -> _salesList.value = emptyList()
                    }
                }
            })
    }

    /**
     * Sends the collection and sector to be printed and reports the outcome on the shared response
     * stream.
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
        ).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                // t.message can be null, so the throwable's toString is used instead, which always
                // yields some text for the error.
                _response.value =
                    ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                        isError = true
                    )
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                when {
                    // Success is judged by HTTP status alone; the body is ignored and the status
                    // message becomes the response text.
                    !response.isSuccessful -> _response.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                    else -> _response.value = ResponseItemVO(response = response.message()!!, isError = false)
                }
            }
        })
    }

    /**
     * Sends a ticket and a parking value through the ubicador use case and reports on the shared
     * response stream, in the same way as collectionStickerPrint.
     */
    fun parking(usuario: String, password: String, ticketFk: String, parking: String) {

        getUbicadorUserCase.shelvingPark(usuario, password, ticketFk, parking)
            .enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _response.value =
                        ResponseItemVO(
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                            isError = true
                        )
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    when {
                        !response.isSuccessful -> _response.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                        else -> _response.value = ResponseItemVO(response = response.message(), isError = false)
                    }
                }
            })
    }

    /**
     * Fetches placement candidates for an item, shelving and quantity. Every outcome is wrapped in
     * a PlacementSupplyListVO, so observers always get the wrapper, never a bare list or null.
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
        ).enqueue(object : Callback<List<PlacementSupplyVO>> {
            // A failure is reported as a one-item list whose only element has isError = true.
            // Observers must check that flag before treating the list as placements.
            override fun onFailure(call: Call<List<PlacementSupplyVO>>, t: Throwable) {
                val list: MutableList<PlacementSupplyVO> = mutableListOf()
                list.add(
                    PlacementSupplyVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    )
                )
                _placementSuppleyList.value =
                    PlacementSupplyListVO(list = list)
            }

            override fun onResponse(call: Call<List<PlacementSupplyVO>>, response: Response<List<PlacementSupplyVO>>) {
                when {
                    // The server's list is wrapped unchanged. An empty server list gives an empty
                    // wrapper, which observers tell apart from the error case because the error
                    // case always has exactly one element with isError set.
                    response.body() != null -> _placementSuppleyList.value =
                        response.body()?.let { placementSupplayList ->
                            PlacementSupplyListVO(list = placementSupplayList)
                        }
                    else -> {
                        // A non-2xx status lands here because its body is null. It gets the same
                        // one-element error shape as onFailure, with the HTTP status message as
                        // the text.
                        val list: MutableList<PlacementSupplyVO> = mutableListOf()
                        list.add(
                            PlacementSupplyVO(
                                isError = true,
                                errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                            )
                        )
                        _placementSuppleyList.value = PlacementSupplyListVO(list = list)
                    }
                }
            }

        })
    }

    /**
     * Sends an item shelving, a sale and a quantity to the server and reports on its own stream,
     * so it never overwrites the shared response value.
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
        ).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                _responseItemShelvingSaleSupplyAdd.value =
                    ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                        isError = true
                    )
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                when {

                    // On a 2xx status the HTTP status message is published as the response text;
                    // the body is never read.
                    !response.isSuccessful -> _responseItemShelvingSaleSupplyAdd.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                    else -> _responseItemShelvingSaleSupplyAdd.value = ResponseItemVO(response = response.message(), isError = false)

                }
            }

        })
    }

    /**
     * All seven values are passed as strings exactly as received, with no parsing or checks in
     * this method.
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
        ).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {

                _response.value =
                    ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                        isError = true
                    )
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                when {
                    // Success publishes an empty string as the response text, not the status
                    // message as the other shared-stream methods do.
                    !response.isSuccessful -> _response.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                    else -> _response.value = ResponseItemVO(response = "", isError = false)
                }
            }

        })
    }

    /**
     * Resolves a scanned code to an id string, published on responseCode.
     */
    fun getIdFromCode(usuario: String, password: String, code: String) {
        getSacadorControladorUserCase.getIdFromCode(
            usuario,
            password,
            code
        ).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                _responseCode.value =
                    ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                        isError = true
                    )
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {

                when {
                    // Tests the body, not isSuccessful. Retrofit leaves the body null for non-2xx
                    // statuses, so an error status and a 2xx with no body are both reported as
                    // errors.
                    response.body() == null -> _responseCode.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                    else -> _responseCode.value = ResponseItemVO(response = response.body()!!, isError = false)

                }
            }
        })

    }

    /**
     * Deletes the tracking for one sale and reports on the shared response stream, using the
     * status message as the success text.
     */
    fun saleTrackingDel(usuario: String, password: String, saleFk: String) {

        getSacadorControladorUserCase.saleTrackingDel(usuario, password, saleFk)
            .enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {

                    _response.value =
                        ResponseItemVO(
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                            isError = true
                        )

                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    when {
                        !response.isSuccessful -> _response.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                        else -> _response.value = ResponseItemVO(response = response.message(), isError = false)
                    }

                }
            })
    }

    /**
     * Sends both the new quantity and the original quantity as strings. The outcome goes to
     * responseSaleMove, with the status message as the success text.
     */
    fun saleMove(usuario: String, password: String, saleFk: String, quantity: String, originalQuantity: String) {

        getSacadorControladorUserCase.saleMove(
            usuario,
            password,
            saleFk,
            quantity,
            originalQuantity
        ).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                _responseSaleMove.value =
                    ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                        isError = true
                    )
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                when {
                    !response.isSuccessful -> _responseSaleMove.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                    else -> _responseSaleMove.value = ResponseItemVO(response = response.message(), isError = false)
                }
            }
        })
    }

    /**
     * Forwards the sale, quantity, type, warehouse and original quantity unchanged, and reports on
     * responseMissingTrash.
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
        ).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                _responseMissingTrash.value =
                    ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                        isError = true
                    )
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                when {
                    // Only the HTTP status decides the outcome; the body of a 2xx response is
                    // discarded.
                    !response.isSuccessful -> _responseMissingTrash.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                    else -> _responseMissingTrash.value = ResponseItemVO(response = response.message(), isError = false)
                }
            }

        })
    }

    /**
     * Sends a sale and a quantity and reports on responseIncQuantity, judging success by HTTP
     * status.
     */
    fun collectionIncreaseQuantity(usuario: String, password: String, saleFk: String, quantity: String) {

        getSacadorControladorUserCase.collectionIncreaseQuantity(
            usuario,
            password,
            saleFk,
            quantity
        ).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                _responseIncQuantity.value =
                    ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                        isError = true
                    )
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                when {
                    !response.isSuccessful -> _responseIncQuantity.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                    else -> _responseIncQuantity.value = ResponseItemVO(response = response.message(), isError = false)
                }

            }

        })
    }

    /**
     * Authenticates with a token instead of a user and password, and converts workerId to an Int
     * before anything is sent.
     */
    fun sendChekingPresence(token: String, workerId: String, message: String) {
        // toInt throws NumberFormatException for a workerId such as "12a". The empty catch absorbs
        // it, so no request goes out and responseSalixMessage is not touched.
        try {
            getLoginUserCase.sendChekingPresence(token, workerId.toInt(), message)
                .enqueue(object : Callback<Boolean> {
                    override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {

                        // Only errors are published: a non-2xx status, or a status message equal
                        // to the text false, gives an error item; any other response leaves
                        // responseSalixMessage unchanged.
                        if (!response.isSuccessful || response.message() == "false") {
                            _responseSalixMessage.value =
                                ResponseItemVO(
                                    errorMessage = getMessageFromAllResponse(
                                        nameofFunction(this),
                                        response.message()
                                    ), isError = true
                                )
                        }

                    }

                    // Network errors and bodies that Retrofit cannot convert to Boolean both
                    // arrive here and are published as errors.
                    override fun onFailure(call: Call<Boolean>, t: Throwable) {
                        _responseSalixMessage.value =
                            ResponseItemVO(
                                errorMessage = getMessageFromAllResponse(
                                    nameofFunction(this),
                                    t.message ?: t.toString()
                                ), isError = true
                            )
                    }
                })
        } catch (ex: Exception) {}
    }

    /**
     * Loads the collections for the user's sector into collectionList, using the same one-element
     * error shape as itemPlacementSupplyAiming.
     */
    fun sectorCollection_get(usuario: String, password: String) {

        getPreSacadorUseCase.sectorCollection_get(usuario, password)
            .enqueue(object : Callback<List<CollectionVO>> {
                // Same shape as itemPlacementSupplyAiming: a failure becomes a single CollectionVO
                // with isError = true.
                override fun onFailure(call: Call<List<CollectionVO>>, t: Throwable) {
                    val list: MutableList<CollectionVO> = mutableListOf()
                    list.add(
                        CollectionVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                        )
                    )

                    _collectionList.value =
                        CollectionListVO(list = list)
                }

                override fun onResponse(call: Call<List<CollectionVO>>, response: Response<List<CollectionVO>>) {
                    when {
                        // Each list goes through toDateFormat with contextApp before it is
                        // wrapped, so observers get the mapper's output rather than the server's
                        // values directly.
                        response.body() != null -> _collectionList.value =
                            response.body()?.let { collectionList ->
                                CollectionListVO(list = collectionList.toDateFormat(contextApp))
                            }
                        else -> {
                            // A null body, including any non-2xx status, becomes the same single
                            // error item as a network failure, with the status message as its
                            // text.
                            val list: MutableList<CollectionVO> = mutableListOf()
                            list.add(
                                CollectionVO(
                                    isError = true,
                                    errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                                )
                            )
                            _collectionList.value = CollectionListVO(list = list)
                        }
                    }
                }
            })
    }


    /**
     * Asks for a new collection for a sector; the Unit body is ignored and only the status
     * matters.
     */
    fun sectorCollection_new(usuario: String, password: String, sectorFk: String) {

        getPreSacadorUseCase.sectorCollection_new(usuario, password, sectorFk)
            .enqueue(object : Callback<Unit> {

                override fun onFailure(call: Call<Unit>, t: Throwable) {
                    _responseNew.value =
                        ResponseItemVO(
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                            isError = true
                        )
                }

                override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                    when {
                        !response.isSuccessful -> _responseNew.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                        else -> _responseNew.value = ResponseItemVO(isError = false, errorMessage = "" + getMessageFromAllResponse(nameofFunction(this), response.message()))
                    }

                }
            })
    }

    /**
     * Loads the sales for a collection and sector into the same salesList that ticketToPrePrepare
     * writes.
     */
    fun sectorCollection_getSale(
        usuario: String,
        password: String,
        sectorCollectionFK: String,
        vSectorFk: String
    ) {

        getPreSacadorUseCase.sectorCollection_getSale(
            usuario,
            password,
            sectorCollectionFK,
            vSectorFk
        ).enqueue(object : Callback<List<PreSacadorItemVO>> {
            // A network failure clears the list, just as it does in ticketToPrePrepare.
            override fun onFailure(call: Call<List<PreSacadorItemVO>>, t: Throwable) {
                _salesList.value = emptyList()
            }

            override fun onResponse(call: Call<List<PreSacadorItemVO>>, response: Response<List<PreSacadorItemVO>>) {
                when {
                    response.body() != null -> _salesList.value =
                        response.body()?.let { salesList -> salesList }
                    else -> _salesList.value = emptyList()
                }
            }
        })
    }

    /**
     * Links a sale group to a sector collection. Any completed HTTP response, successful or not,
     * is reported on responseSaleGroupAdd.
     */
    fun sectorCollectionSaleGroup_add(
        usuario: String,
        password: String,
        vSaleGroupFk: String,
        vSectorCollectionFk: String
    ) {

        getPreSacadorUseCase.sectorCollectionSaleGroup_add(
            usuario,
            password,
            vSaleGroupFk,
            vSectorCollectionFk
        ).enqueue(object : Callback<Unit> {
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                _response.value =
                    ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                        isError = true
                    )
            }

            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                when {
                    !response.isSuccessful -> _responseSaleGroupAdd.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                    else -> _responseSaleGroupAdd.value = ResponseItemVO(isError = false, errorMessage = "" + getMessageFromAllResponse(nameofFunction(this), response.message()))
                }
            }
        })
    }


    /**
     * Sends a sector collection id and reports on responseSaleAddPrevOK, with the same error and
     * success shape as sectorCollection_new.
     */
    fun saleTracking_addPrevOK(usuario: String, password: String, vSectorCollectionFk: String) {

        getPreSacadorUseCase.saleTracking_addPrevOK(usuario, password, vSectorCollectionFk)
            .enqueue(object : Callback<Unit> {
                override fun onFailure(call: Call<Unit>, t: Throwable) {
                    _responseSaleAddPrevOK.value =
                        ResponseItemVO(
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                            isError = true
                        )
                }

                override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                    when {
                        !response.isSuccessful -> _responseSaleAddPrevOK.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                        else -> _responseSaleAddPrevOK.value = ResponseItemVO(isError = false, errorMessage = "" + getMessageFromAllResponse(nameofFunction(this), response.message()))
                    }
                }
            })
    }

    /**
     * vIsChecked is forwarded as a string exactly as given, so callers choose its encoding.
     */
    fun saleTracking_updateIsChecked(
        usuario: String,
        password: String,
        vSaleFk: String,
        vIsChecked: String
    ) {

        getPreSacadorUseCase.saleTracking_updateIsChecked(
            usuario,
            password,
            vSaleFk,
            vIsChecked
        ).enqueue(object : Callback<Unit> {
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                _responseSaleupdateIsChecked.value =
                    ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                        isError = true
                    )
            }

            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                when {
                    // Error and success follow the sectorCollection_new pattern; observers must
                    // read isError, not errorMessage, to decide the outcome.
                    !response.isSuccessful -> _responseSaleupdateIsChecked.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                    else -> _responseSaleupdateIsChecked.value = ResponseItemVO(isError = false, errorMessage = "" + getMessageFromAllResponse(nameofFunction(this), response.message()))
                }
            }
        })
    }

    /**
     * Sends a sale id and reports on responseItemShelvingUpdate, with the status message as the
     * success text.
     */
    fun itemShelving_updateFromSale(usuario: String, password: String, saleFk: String) {

        getSacadorControladorUserCase.itemShelving_updateFromSale(usuario, password, saleFk)
            .enqueue(object : Callback<Unit> {
                override fun onFailure(call: Call<Unit>, t: Throwable) {
                    _responseItemShelvingUpdate.value =
                        ResponseItemVO(
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                            isError = true
                        )
                }

                override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                    when {
                        !response.isSuccessful -> _responseItemShelvingUpdate.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                        else -> _responseItemShelvingUpdate.value = ResponseItemVO(response = response.message()!!, isError = false)
                    }

                }
            })
    }

    /**
     * Authenticates with a token alone, like sendChekingPresence, and reports on responseSplit.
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
        ).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                _responseSplit.value =
                    ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                        isError = true
                    )
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                when {
                    // A 2xx response with no body counts as an error here. Any body, whatever it
                    // contains, counts as success, and the status message is published rather than
                    // the body.
                    response.body() == null -> _responseSplit.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                    else -> _responseSplit.value = ResponseItemVO(response = response.message(), isError = false)

                }

            }
        })
    }
}
