/*
 * Backs the settings screen in two ways: it builds a fixed list of setting rows from values the
 * caller already holds, and it fetches or updates sector, printer, train, wagon and packing-type
 * data through three use-case objects. Every network method enqueues a Retrofit call and returns
 * at once. The matching callback later writes one result into a private MutableLiveData, and the
 * screen reads it through a read-only LiveData. List results are also re-exposed through load*
 * mappings that wrap each new value in an Event. Errors are never thrown to the caller; they are
 * published as values with isError set, so observers must test that flag before using the data.
 */
package es.misavik.presentation.view.feature.ajustes.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import es.misavik.R
import es.misavik.domain.GetAjustesUserCase
import es.misavik.domain.GetItemCardUserCase
import es.misavik.domain.GetLoginUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.Event
import es.misavik.presentation.common.ResponseItemNumber
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.ajustes.model.AjustesItemVO
import es.misavik.presentation.view.feature.ajustes.model.Printers
import es.misavik.presentation.view.feature.ajustes.model.PrintersList
import es.misavik.presentation.view.feature.ajustes.model.SectorItemVO
import es.misavik.presentation.view.feature.ajustes.model.SectorListVO
import es.misavik.presentation.view.feature.ajustes.model.Train
import es.misavik.presentation.view.feature.ajustes.model.TrainList
import es.misavik.presentation.view.feature.articulo.model.ItemPackingType
import es.misavik.presentation.view.feature.articulo.model.ItemPackingTypeList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context passed in is kept in contextApp for string lookups and is also handed to each use
 * case, so the view model holds it for as long as it lives.
 */
class AjustesViewModel(context:Context) : BaseViewModel() {
    private val contextApp = context
    /**
     * Backing list for the settings rows. It is filled only by inititializeDefaultAjusts, which
     * clears it first, so a second call replaces the rows rather than appending to them.
     */
    private val _ajustesitem: ArrayList<AjustesItemVO> by lazy { ArrayList<AjustesItemVO>() }
    private val getAjustesUserCase = GetAjustesUserCase(context)
    private val getLoginUserCase = GetLoginUserCase(context)
    private val getItemCardUserCase = GetItemCardUserCase(context)
    /**
     * A fixed string exposed to the view; nothing in this class reads it.
     */
    val version = "5.0.0"

    /**
     * Returns the backing ArrayList itself, typed as List, not a copy. A later
     * inititializeDefaultAjusts call therefore changes what earlier readers already hold.
     */
    val ajustesitem : List<AjustesItemVO>
        get() = _ajustesitem


// #region _sectorList
    private val _sectorList: MutableLiveData<SectorListVO> by lazy { MutableLiveData<SectorListVO>() }
    /**
     * Holds either the fetched sectors or a one-item error list, as set by getSectorsSalix.
     */
    val sectorList: LiveData<SectorListVO> get() = _sectorList
    /**
     * Transformations.map creates a new Event for every value set on _sectorList, and it observes
     * the source only while this LiveData has an active observer.
     */
    val loadSectorList: LiveData<Event<SectorListVO>> = Transformations.map(_sectorList) { Event(it) }
// #endregion

// #region _actionUpdate
    private val _actionUpdate: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * Shared by worker_updateSector, operator_updateItemPackingType and operator_updateTrain, so
     * an observer cannot tell from the value which update finished. If two of them run at once,
     * the last callback to arrive decides the value left here.
     */
    val actionUpdate: LiveData<ResponseItemVO> get() = _actionUpdate
//#endregion

// #region _workerupdatePrinter
    private val _workerupdatePrinter: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * Kept apart from _actionUpdate, so a printer change does not reach observers of the sector,
     * train and packing-type updates.
     */
    val workerupdatePrinter: LiveData<ResponseItemVO> get() = _workerupdatePrinter

// #endregion

// #region _printerList
    private val _printerList: MutableLiveData<PrintersList> by lazy { MutableLiveData<PrintersList>() }
    val printerList: LiveData<PrintersList> get() = _printerList
    /**
     * Same Event wrapping as loadSectorList, applied to each printer list.
     */
    val loadPrintersList: LiveData<Event<PrintersList>> = Transformations.map(_printerList) { Event(it) }
//#endregion

// #region _operatorGetNumberOfWagons
    private val _operatorGetNumberOfWagons: MutableLiveData<ResponseItemNumber> by lazy { MutableLiveData<ResponseItemNumber>() }
    /**
     * Holds the wagon count from operator_getNumberOfWagons, or a null response with isError set
     * when the call or the body fails.
     */
    val operatorGetNumberOfWagons: LiveData<ResponseItemNumber> get() = _operatorGetNumberOfWagons

// #endregion

// #region _operatorGetTrainResponse
    private val _operatorGetTrainResponse: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    val operatorGetTrainResponse: LiveData<ResponseItemVO> get() = _operatorGetTrainResponse

//#endregion

// #region _operatorGetItemPackingType
    private val _operatorGetItemPackingType: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    val operatorGetItemPackingType: LiveData<ResponseItemVO> get() = _operatorGetItemPackingType

//#endregion

// #region _workerAllowedResponse
    private val _workerAllowedResponse: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * On success, response holds the server's Boolean as text, that is "true" or "false".
     */
    val workerAllowedResponse: LiveData<ResponseItemVO> get() = _workerAllowedResponse

//#endregion

// #region _itemspackinglist
    private val _itemspackinglist: MutableLiveData<ItemPackingTypeList> by lazy { MutableLiveData<ItemPackingTypeList>() }
    val itemspackinglist: LiveData<ItemPackingTypeList> get() = _itemspackinglist
    /**
     * Same Event wrapping as loadSectorList, applied to each packing-type list.
     */
    val loadItemPackingList: LiveData<Event<ItemPackingTypeList>> = Transformations.map(_itemspackinglist) { Event(it) }
//#endregion

// #region _trainList
    private val _trainList: MutableLiveData<TrainList> by lazy { MutableLiveData<TrainList>() }
    val trainList: LiveData<TrainList> get() = _trainList
    /**
     * Same Event wrapping as loadSectorList, applied to each train list.
     */
    val loadTrainList: LiveData<Event<TrainList>> = Transformations.map(_trainList) { Event(it) }
//#endregion

    fun inititializeDefaultAjusts(sectorDescrip:String, sectorFk:Int, warehouseFk:Int, carroDescrip:String, TypeTags:String, printerFk:Int, printerSelected:String, train:String?, itemPackingType: String?, actionIsAllowed:Boolean) {
        // Clearing first keeps the list at exactly seven rows however often this runs.
        _ajustesitem.clear()
        // Rows keep insertion order, and the first argument is an id, not a position. Ids run 0,
        // 1, 2, 6, 7, 4, 5, so the train row (id 6) sits at index 3 and the packing row (id 7) at
        // index 4; look rows up by id, not by index. Only this row carries sectorFk and
        // warehouseFk.
        _ajustesitem.add(AjustesItemVO(0,contextApp.getString(R.string.sector), sectorDescrip, sectorFk, warehouseFk, 0, printerSelected, true))
        _ajustesitem.add(AjustesItemVO(1,contextApp.getString(R.string.wagoons), carroDescrip, 0, 0, 0, contextApp.getString(R.string.printerWithout), true))
        // The printer row carries printerFk and shows printerSelected as its value.
        _ajustesitem.add(AjustesItemVO(2,contextApp.getString(R.string.printerLabel), printerSelected, 0, 0, printerFk, printerSelected, true))
        // The train and packing-type rows leave the seventh argument at its default and take
        // action from actionIsAllowed. The other five rows always pass true.
        _ajustesitem.add(AjustesItemVO(6,contextApp.getString(R.string.settingsTitleTrain), train, 0, 0, 0, action = actionIsAllowed))
        _ajustesitem.add(AjustesItemVO(7,contextApp.getString(R.string.settingsTitleItemPacking), itemPackingType, 0, 0, 0, action = actionIsAllowed))
        // The last two rows carry an empty value and zero in every id field.
        _ajustesitem.add(AjustesItemVO(4,contextApp.getString(R.string.vehicleControl), "", 0, 0, 0, contextApp.getString(R.string.printerWithout), true))
        _ajustesitem.add(AjustesItemVO(5,contextApp.getString(R.string.closeSession), "", 0, 0, 0, contextApp.getString(R.string.printerWithout), true))
    }

// #region getItemPackingTypeSalix
    fun getItemPackingTypeSalix(token: String) {
        // Only builds the Call; nothing is sent until enqueue runs below.
        val result = getItemCardUserCase.getItemPackingTypeSalix(token)

        // enqueue sends the request off the calling thread. With Retrofit on Android the callback
        // methods run on the main thread, which setting LiveData.value requires.
        result.enqueue(object : Callback<List<ItemPackingType>> {
            override fun onFailure(call: Call<List<ItemPackingType>>, t: Throwable) {
                // A failure is published as a one-element list whose item has isError =
                // true. Consumers must check that flag before treating the list as real data.
                val resp: ArrayList<ItemPackingType> = ArrayList<ItemPackingType>()
                // The error text combines nameofFunction(this), where this is the anonymous
                // Callback, with the throwable's message. If that message is null, the throwable's
                // toString is used.
                resp.add(ItemPackingType(errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                    isError = true))
                _itemspackinglist.value = ItemPackingTypeList(resp)

            }

            override fun onResponse(
                call: Call<List<ItemPackingType>>, response:
                Response<List<ItemPackingType>>
            )  {

                // Retrofit gives a null body for a non-2xx status, so that case also takes the
                // else branch and publishes response.message() as the error.
                if (response.body() != null) {
                    // An empty list from the server is published as an empty list, with no error
                    // item.
                    _itemspackinglist.value = response.body()?.let { ItemPackingTypeList(it) }
                } else {
                    val resp: ArrayList<ItemPackingType> = ArrayList<ItemPackingType>()
                    resp.add(ItemPackingType(errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()),
                        isError = true))
                    _itemspackinglist.value = ItemPackingTypeList(resp)
                }
            }
        }
        )
    }
//#endregion

// #region getSectorsSalix
    fun getSectorsSalix(token: String) {
                // Sectors are fetched with the token, like packing types, while printers and
                // trains use user and password.
                val result = getAjustesUserCase.getSectorsSalix(token)

                result.enqueue(object : Callback<List<SectorItemVO>> {
                    override fun onFailure(call: Call<List<SectorItemVO>>, t: Throwable) {
                        val resp: ArrayList<SectorItemVO> = ArrayList<SectorItemVO>()
                        // Unlike the packing-type failure path, the raw throwable message is
                        // stored without passing through getMessageFromAllResponse.
                        resp.add(SectorItemVO(id = 0, description = "", 0, isError = true, errorMessage = t.message ?: t.toString()))
                        _sectorList.value = SectorListVO(resp)

                    }

                    override fun onResponse(call: Call<List<SectorItemVO>>, response: Response<List<SectorItemVO>>) {

                         if (response.body() != null) {
                             _sectorList.value = response.body()?.let { SectorListVO(it) }
                         } else {
                             val resp: ArrayList<SectorItemVO> = ArrayList<SectorItemVO>()
                             // Error path for a missing body: a single placeholder sector with id
                             // 0 and an empty description, flagged with isError.
                             resp.add(SectorItemVO(id = 0, description = "", 0, isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()) ))
                             _sectorList.value = SectorListVO(resp)
                         }
                    }
                }
                )
    }
// #endregion

    // #region printer_get
    fun printer_get(user: String, password: String) {
        // Results go to _printerList and, through it, to loadPrintersList.
        val result = getAjustesUserCase.printer_get(user, password)

        result.enqueue(object : Callback<List<Printers>> {
            override fun onFailure(call: Call<List<Printers>>, t: Throwable) {
                val resp: ArrayList<Printers> = ArrayList<Printers>()
                // On failure, a single Printers item with id 0, an empty name and isError true
                // stands in for the list, and the throwable message is stored as is.
                resp.add(
                    Printers(
                        id = 0,
                        name = "",
                        isError = true,
                        errorMessage = t.message ?: t.toString()
                    )
                )
                _printerList.value = PrintersList(resp)

            }

            override fun onResponse(call: Call<List<Printers>>, response: Response<List<Printers>>) {

                // Same null-body rule as getItemPackingTypeSalix: a non-2xx status lands in the
                // else branch.
                if (response.body() != null) {
                    _printerList.value = response.body()?.let { PrintersList(it) }
                } else {
                    val resp: ArrayList<Printers> = ArrayList<Printers>()
                    resp.add(
                        Printers(
                            id = 0,
                            name = "",
                            isError = true,
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                        )
                    )
                    _printerList.value = PrintersList(resp)
                }
            }
        })
    }
// #endregion

// #region train_get
    fun train_get(user: String, password: String) {
        // Follows the same steps as printer_get, with Train items published to _trainList.
        val result = getAjustesUserCase.train_get(user, password)

        result.enqueue(object : Callback<List<Train>> {
            override fun onFailure(call: Call<List<Train>>, t: Throwable) {
                val resp: ArrayList<Train> = ArrayList<Train>()
                resp.add(
                    Train(
                        id = 0,
                        name = "",
                        isError = true,
                        errorMessage = t.message ?: t.toString()
                    )
                )
                _trainList.value = TrainList(resp)

            }

            override fun onResponse(call: Call<List<Train>>, response: Response<List<Train>>) {

                if (response.body() != null) {
                    _trainList.value = response.body()?.let { TrainList(it) }
                } else {
                    val resp: ArrayList<Train> = ArrayList<Train>()
                    resp.add(
                        Train(
                            id = 0,
                            name = "",
                            isError = true,
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                        )
                    )
                    _trainList.value = TrainList(resp)
                }
            }
        })
    }
// #endregion

    fun worker_updateSector(user: String, password:String, sectorFk:String) {
        val result = getAjustesUserCase.worker_updateSector(user, password, sectorFk)

        // The endpoint returns no body (Unit), so success is judged only by isSuccessful, never by
        // body content.
        result.enqueue(object : Callback<Unit> {
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                _actionUpdate.value = ResponseItemVO( isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {

                if (!response.isSuccessful) {
                    _actionUpdate.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message() ))
                } else {
                    // On success, the response field carries the HTTP status message and
                    // errorMessage is set to an empty string.
                    _actionUpdate.value = ResponseItemVO(response = response.message(), isError = false, errorMessage = "")
                }
            }
        })
    }

    fun operator_updateItemPackingType(user: String, password:String, sectorFk:String) {
        // The third argument is forwarded to the use case unchanged, and the result goes to the
        // shared _actionUpdate.
        val result = getAjustesUserCase.operator_updateItemPackingType(user, password, sectorFk)

        result.enqueue(object : Callback<Unit> {
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                _actionUpdate.value = ResponseItemVO( isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {

                if (!response.isSuccessful) {
                    _actionUpdate.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message() ))
                } else {
                    _actionUpdate.value = ResponseItemVO(response = response.message(), isError = false, errorMessage = "")
                }
            }
        })
    }

    fun operator_getNumberOfWagons(user:String, password:String) {
        // Uses the login use case, while the other calls here go through the settings or item-card
        // use case.
        val result = getLoginUserCase.operator_getNumberOfWagons(user, password)

        result.enqueue(object : Callback<Int> {
            override fun onFailure(call: Call<Int>, t: Throwable) {
                // response stays null on failure, so observers read the wagon count only
                // when isError is false.
                _operatorGetNumberOfWagons.value = ResponseItemNumber(response = null, isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))


            }

            override fun onResponse(call: Call<Int>, response: Response<Int>) {

                // There are three outcomes: a non-2xx status, a 2xx with an Int body, or a 2xx
                // whose body is null. Only the middle one sets isError to false.
                if (!response.isSuccessful) {
                    _operatorGetNumberOfWagons.value = ResponseItemNumber(response = null, isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message() ))
                } else if (response.body() != null) {

                    val n = response.body()!!
                    // Example: a body of 3 publishes response = 3 with isError false.
                    _operatorGetNumberOfWagons.value = ResponseItemNumber(response = n, isError = false)
                } else {
                    _operatorGetNumberOfWagons.value = ResponseItemNumber(response = null, isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                }
            }
        })
    }

    fun operator_getTrain(user:String, password:String) {
        val result = getAjustesUserCase.operator_getTrain(user, password)

        result.enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                // Failure here and a non-2xx status below both set isError to true and leave
                // response unset.
                _operatorGetTrainResponse.value = ResponseItemVO( isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {

                if (!response.isSuccessful) {
                    _operatorGetTrainResponse.value = ResponseItemVO( isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message() ))

                } else {
                    // A body whose text is false maps to an empty string, and any other text
                    // passes through. For example, a body of T1 publishes "T1", while a body of
                    // false publishes "".
                    val t = if (response.body().toString() == "false") {""} else { response.body().toString()}
                    _operatorGetTrainResponse.value = ResponseItemVO(response = t, isError = false)
                }
            }
        })
    }

    fun operator_getItemPackingType(user:String, password:String) {
        val result = getAjustesUserCase.operator_getItemPackingType(user, password)

        result.enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                _operatorGetItemPackingType.value = ResponseItemVO( isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {

                if (!response.isSuccessful) {
                    _operatorGetItemPackingType.value = ResponseItemVO( isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message() ))
                } else {
                    // Same rule as operator_getTrain: body text false becomes an empty string, and
                    // any other text passes through unchanged.
                    val t = if (response.body().toString() == "false") {""} else { response.body().toString()}
                    _operatorGetItemPackingType.value = ResponseItemVO(response = t, isError = false)
                }
            }
        })
    }

    fun worker_isF11Allowed(user:String, password: String) {
        val result = getAjustesUserCase.worker_isF11Allowed(user, password)

        result.enqueue(object : Callback<Boolean> {
            override fun onFailure(call: Call<Boolean>, t: Throwable) {
                _workerAllowedResponse.value = ResponseItemVO( isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {

                if (!response.isSuccessful) {
                    _workerAllowedResponse.value = ResponseItemVO( isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message() ))
                } else {
                    // The Boolean body is turned into text, so observers compare response with
                    // "true" or "false" rather than reading a Boolean.
                    _workerAllowedResponse.value = ResponseItemVO(response = response.body().toString(), isError = false)
                }
            }
        })
    }

    fun worker_updatePrinter(user: String, password:String, printerFk:String) {
        // Publishes only to _workerupdatePrinter, with the same success and error shapes as the
        // updates that share _actionUpdate.
        val result = getAjustesUserCase.worker_updatePrinter(user, password, printerFk)

        result.enqueue(object : Callback<Unit> {
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                _workerupdatePrinter.value = ResponseItemVO( isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {

                if (!response.isSuccessful) {
                    _workerupdatePrinter.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message() ))
                } else {
                    _workerupdatePrinter.value = ResponseItemVO(response = response.message(), isError = false, errorMessage = "")
                }
            }
        })
    }

    fun operator_updateTrain(user: String, password:String, trainFk:String) {
        // Publishes to the shared _actionUpdate, like worker_updateSector, so observers of that
        // LiveData see train, sector and packing-type updates alike.
        val result = getAjustesUserCase.operator_updateTrain(user, password, trainFk)

        result.enqueue(object : Callback<Unit> {
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                _actionUpdate.value = ResponseItemVO( isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {

                if (!response.isSuccessful) {
                    _actionUpdate.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message() ))
                } else {
                    _actionUpdate.value = ResponseItemVO(response = response.message(), isError = false, errorMessage = "")
                }
            }
        })
    }
}
