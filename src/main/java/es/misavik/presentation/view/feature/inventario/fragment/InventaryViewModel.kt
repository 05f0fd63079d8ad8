/*
 * Connects the inventory and worker-mistake screens to the backend. Each public method enqueues
 * one Retrofit call through one of three use cases and returns at once. The callback then writes
 * the outcome into a private MutableLiveData, which is exposed read-only. Errors arrive on the
 * same stream as data, either as a one-element list whose item has isError set or as a
 * ResponseItemVO with isError. Several methods share one LiveData, so observers see whichever call
 * finished last. Only the inventory list is also offered wrapped in Event.
 */
package es.misavik.presentation.view.feature.inventario.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import es.misavik.domain.GetInventaryUserCase
import es.misavik.domain.GetItemCardUserCase
import es.misavik.domain.GetWokerMistakeUSerCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.Event
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.calidad.model.BuyerListVO
import es.misavik.presentation.view.feature.calidad.model.BuyerVO
import es.misavik.presentation.view.feature.inventario.model.InventaryListVO
import es.misavik.presentation.view.feature.inventario.model.ItemInventaryVO
import es.misavik.presentation.view.feature.workermistake.model.DepartmentMistake
import es.misavik.presentation.view.feature.workermistake.model.MistakeWorkerType
import es.misavik.presentation.view.feature.workermistake.model.WorkerFromMistake
import es.misavik.presentation.view.feature.workermistake.model.departmentMistakeList
import es.misavik.presentation.view.feature.workermistake.model.workerFromMistakeList
import es.misavik.presentation.view.feature.workermistake.model.workerMistakeTypeList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Cada uno de aquellas vistas donde se muestre su información relevante su información tendrá su ViewModel.
 */
class InventaryViewModel (context: Context) : BaseViewModel() {

    //Le pasamos al caso de uso el servicio a la API con Retrofit
    private val getInventaryUserCase = GetInventaryUserCase(context)
    /**
     * Used here only by itemTrash. The two inventory fetches go through getInventaryUserCase
     * instead.
     */
    private val getItemCardUserCase = GetItemCardUserCase(context)
    /**
     * Serves every department, worker, mistake-type and mistake-add call below, whether it
     * authenticates with a token or with user and password.
     */
    private val getWorkerMistakeUserCase = GetWokerMistakeUSerCase(context)

    //Lista de inventario
    private val _inventaryList : MutableLiveData<InventaryListVO> by lazy {MutableLiveData<InventaryListVO>()}
    /**
     * Receives only the outcome of itemTrash. Each new call overwrites the previous outcome.
     */
    private val _response: MutableLiveData<ResponseItemVO> by lazy {MutableLiveData<ResponseItemVO>()}

    /**
     * Filled by itemShelvingBuyerGet with either the buyers or a one-item error list.
     */
    private val _buyersList: MutableLiveData<BuyerListVO> by lazy {MutableLiveData<BuyerListVO>()}

    /**
     * Written by both department_getHasMistakeSalix and department_getHasMistake. If both are in
     * flight, the later response replaces the earlier one.
     */
    private val _mistakeDepartmentList: MutableLiveData<departmentMistakeList> by lazy {MutableLiveData<departmentMistakeList>()}
    /**
     * Written only by worker_getFromHasMistake.
     */
    private val _workerFromMistakeList: MutableLiveData<workerFromMistakeList> by lazy {MutableLiveData<workerFromMistakeList>()}
    /**
     * Shared by workerMistakeType_get and expeditionMistakeType_get. Nothing in the value tells an
     * observer which of the two produced it.
     */
    private val _mistakeWorkerList : MutableLiveData<workerMistakeTypeList> by lazy {MutableLiveData<workerMistakeTypeList>()}


    /**
     * Shared by workerMistake_Add and expeditionMistake_add, so the last one to complete wins.
     */
    private val _responseAddMistake : MutableLiveData<ResponseItemVO> by lazy {MutableLiveData<ResponseItemVO>()}


    // Ponemos un evento Envoltorio sobre los datos para que no sean una molestia reconsumirlos
    val loadInventaryList = Transformations.map(_inventaryList) {Event(it)}
    /**
     * Carries the same values as loadInventaryList but without the Event wrapper, so an observer
     * that subscribes again receives the last list again.
     */
    val inventaryList: LiveData<InventaryListVO>
        get() = _inventaryList

    /**
     * Each getter below returns its backing field typed as LiveData. Only this ViewModel's
     * callbacks can assign values.
     */
    val response: LiveData<ResponseItemVO>
        get() = _response

    val buyersList: LiveData<BuyerListVO>
        get() = _buyersList

    /**
     * Besides real departments and error items, this can also carry the placeholder item that both
     * department methods publish when the body is null.
     */
    val mistakeDepartmentList : LiveData<departmentMistakeList>
        get() = _mistakeDepartmentList

    val workerFromMistakeList: LiveData<workerFromMistakeList>
        get() = _workerFromMistakeList

    val mistakeWorkerList: LiveData<workerMistakeTypeList>
        get() = _mistakeWorkerList

    val responseAddMistake: LiveData<ResponseItemVO>
        get() = _responseAddMistake


    /**
     * Llamamos a la función de get items shelving buyer en el servidor con las credenciales, si nos llega correcto, modificamos el objeto junto a la lista que hay dentro
     * para actualizar sus datos en la vista
     * @param user, password
     */
    fun itemShelvingBuyerGet(user:String, password:String){
        // The method returns before the server answers, and the result reaches callers only
        // through buyersList. On Android, Retrofit runs callbacks on the main thread, which is why
        // they assign .value directly.
        getInventaryUserCase.itemShelvingBuyerGet(user, password).enqueue(object : Callback<List<BuyerVO>> {
            override fun onFailure(call: Call<List<BuyerVO>>, t: Throwable) {
               // Failures are published as a one-element list whose only item has isError set, so
               // observers read errors from the same LiveData as data. Inside the object
               // expression, this is the anonymous Callback, not the ViewModel, and that is what
               // nameofFunction receives.
               var BuyerListMock = mutableListOf<BuyerVO>(
                   BuyerVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
               )
                // Any buyers shown before are replaced by this error list.
                _buyersList.value = BuyerListVO(BuyerListMock)

            }

            override fun onResponse(call: Call<List<BuyerVO>>, response: Response<List<BuyerVO>>) {
                // For a non-2xx status Retrofit leaves body() null. HTTP errors therefore share
                // the else branch with successful replies that carry no body.
                if (response.body() != null) { // Nos ha llegado algo de la respuesta del servidor
                // Get CustomList items
                    _buyersList.value = (response.body() as List<BuyerVO>?)?.let {
                        // An empty list from the server becomes an empty BuyerListVO, not an error
                        // item.
                        BuyerListVO(it)
                    }
                }else {
                    // On this path the message text is the HTTP status text from
                    // response.message(), not an exception message.
                    var BuyerListMock = mutableListOf<BuyerVO>(
                        BuyerVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                    )
                    _buyersList.value = BuyerListVO(BuyerListMock)
                }
            }

        })
    }


    /**
     * Llamamos a la función de item shelving radar filtrado por comprador en el servidor con las credenciales, si nos llega correcto, modificamos el objeto junto a la lista que hay dentro
     * para actualizar sus datos en la vista
     * @param user, password, buyerFk, warehouseFk
     */
    fun getInventory(user:String, password:String, buyerFk:String, warehouseFk:String){
        // Same flow as itemShelvingBuyerGet, but the result goes to _inventaryList and so reaches
        // both inventaryList and loadInventaryList.
        getInventaryUserCase.itemShelvingRadarFilterBuyer(user, password, buyerFk, warehouseFk).enqueue(object : Callback<List<ItemInventaryVO>> {
            override fun onFailure(call: Call<List<ItemInventaryVO>>, t: Throwable) {

                // t.message can be null. The toString() fallback keeps at least the exception
                // class name in the text.
                var MockList = mutableListOf<ItemInventaryVO>(
                    ItemInventaryVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
                )
                // Replaces any inventory list shown before with this single error item.
                _inventaryList.value = InventaryListVO(MockList)



            }

            override fun onResponse(call: Call<List<ItemInventaryVO>>, response: Response<List<ItemInventaryVO>>) {
                if (response.body() != null) { // Nos ha llegado algo de la respuesta del servidor
                    // An empty server list is published as an empty InventaryListVO, with no error
                    // flag.
                    _inventaryList.value = (response.body() as List<ItemInventaryVO>?)?.let {
                        InventaryListVO(it)
                    }
                }else {


                    // Mock List Error
                    var MockList = mutableListOf<ItemInventaryVO>(
                        ItemInventaryVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                    )
                    // HTTP errors and successful replies without a body both end here, using the
                    // status text as the message.
                    _inventaryList.value = InventaryListVO(MockList)

                }
            }

        })
    }

    /**
     * Llamamos a la función de item trash en el servidor con las credenciales y publicamos el resultado de la llamada
     * @param itemFk, warehouseFk, user, password, newValue, isTrash
     */
    fun itemTrash(itemFk:Int, warehouseFk:Int, user:String, password:String, newValue: Int, isTrash:Boolean){
        // The use case takes credentials first, so the arguments are reordered from this method's
        // own signature. Both orders must stay in step when either side changes.
        getItemCardUserCase.itemTrash(user, password, itemFk, warehouseFk, newValue, isTrash).enqueue(object : Callback<Any>{
            override fun onFailure(call: Call<Any>, t: Throwable) {
                _response.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }

            // Unlike the list fetches, this decides success by status code (isSuccessful, meaning
            // 2xx), because the Any body is never read.
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (!response.isSuccessful) { // La respuesta del servidor no es correcta
                    _response.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                }else {
                    // On success the HTTP status text, not body content, is stored in response.
                    _response.value = ResponseItemVO(isError = false, response = response.message() )
                }
            }
        })
    }


    /**
     * Same result flow as department_getHasMistake, but authenticates with a single token instead
     * of user and password.
     */
    fun department_getHasMistakeSalix(token:String){
        getWorkerMistakeUserCase.department_getHasMistakeSalix(token).enqueue(object : Callback<List<DepartmentMistake>> {
            override fun onResponse(call: Call<List<DepartmentMistake>>, response: Response<List<DepartmentMistake>>) {
                // A non-2xx status also leaves the body null and falls to the else branch below.
                if (response.body() != null) { // Nos ha llegado algo de la respuesta del servidor

                    _mistakeDepartmentList .value = (response.body() as List<DepartmentMistake>?)?.let {
                        departmentMistakeList(it)
                    }
                }else {
                    // A null body does not produce an error item here. The list gets one
                    // DepartmentMistake built from "0" and an empty string without passing
                    // isError, so observers see an ordinary-looking entry.
                    val mock = mutableListOf<DepartmentMistake>(
                        DepartmentMistake("0", "")
                    )
                    _mistakeDepartmentList.value = departmentMistakeList(mock)
                }
            }

            // Only a transport failure, with no HTTP response at all, is flagged as an error on
            // this stream.
            override fun onFailure(call: Call<List<DepartmentMistake>>, t: Throwable) {
                var mistakeListMock = mutableListOf<DepartmentMistake>(
                    DepartmentMistake(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
                )
                _mistakeDepartmentList .value  = departmentMistakeList(mistakeListMock)
            }

        })
    }



    /**
     * Repeats department_getHasMistakeSalix's handling, including the placeholder on a null body.
     * A change to one method's handling does not carry over to the other.
     */
    fun department_getHasMistake(
        usuario:String,
        password:String
    ){
        getWorkerMistakeUserCase.department_getHasMistake(usuario, password).enqueue(object : Callback<List<DepartmentMistake>> {
            override fun onResponse(call: Call<List<DepartmentMistake>>, response: Response<List<DepartmentMistake>>) {
                if (response.body() != null) { // Nos ha llegado algo de la respuesta del servidor

                    // Writes the same LiveData as department_getHasMistakeSalix, so the last
                    // response to arrive decides what is shown.
                    _mistakeDepartmentList .value = (response.body() as List<DepartmentMistake>?)?.let {
                        departmentMistakeList(it)
                    }
                }else {
                    val mock = mutableListOf<DepartmentMistake>(
                        DepartmentMistake("0", "")
                    )
                    _mistakeDepartmentList.value = departmentMistakeList(mock)
                }
            }

            override fun onFailure(call: Call<List<DepartmentMistake>>, t: Throwable) {
                var mistakeListMock = mutableListOf<DepartmentMistake>(
                    DepartmentMistake(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
                )
                _mistakeDepartmentList .value  = departmentMistakeList(mistakeListMock)
            }

        })
    }

    /**
     * Unlike the department methods, a null body here is reported as an error item carrying
     * response.message().
     */
    fun worker_getFromHasMistake(
        usuario:String,
        password:String,
        departmentFk:String
    ){
        // departmentFk is passed to the use case unchanged. This method does not check it.
        getWorkerMistakeUserCase.worker_getFromHasMistake( usuario, password, departmentFk).enqueue(object : Callback<List<WorkerFromMistake>> {
            override fun onFailure(call: Call<List<WorkerFromMistake>>, t: Throwable) {
                var mistakeWorkerListMock = mutableListOf<WorkerFromMistake>(
                    WorkerFromMistake(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
                )
                // Replaces any worker list shown before with one error item.
                _workerFromMistakeList.value = workerFromMistakeList(mistakeWorkerListMock)
            }

            override fun onResponse(call: Call<List<WorkerFromMistake>>, response: Response<List<WorkerFromMistake>>) {
                if (response.body() != null) { // Nos ha llegado algo de la respuesta del servidor

                    _workerFromMistakeList .value = (response.body() as List<WorkerFromMistake>?)?.let {
                        workerFromMistakeList(it)
                    }
                }else {
                    var mistakeWorkerListMock = mutableListOf<WorkerFromMistake>(
                        WorkerFromMistake(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                    )
                    _workerFromMistakeList.value = workerFromMistakeList(mistakeWorkerListMock)
                }
            }

        })

    }

    /**
     * Shares _mistakeWorkerList with expeditionMistakeType_get. Calling both means observers see
     * whichever response came back last.
     */
    fun workerMistakeType_get(
        usuario:String,
        password:String
    ){
        getWorkerMistakeUserCase.workerMistakeType_get( usuario, password).enqueue(object : Callback<List<MistakeWorkerType>> {
            override fun onFailure(call: Call<List<MistakeWorkerType>>, t: Throwable) {
                // Error items also carry id "0" next to the error flag.
                var mistakeWorkerListMock = mutableListOf<MistakeWorkerType>(
                    MistakeWorkerType(id = "0", isError = true , errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
                )
                _mistakeWorkerList.value = workerMistakeTypeList(mistakeWorkerListMock)
            }

            override fun onResponse(call: Call<List<MistakeWorkerType>>, response: Response<List<MistakeWorkerType>>) {
                if (response.body() != null) { // Nos ha llegado algo de la respuesta del servidor

                    // An empty list from the server is published as an empty
                    // workerMistakeTypeList, not as an error.
                    _mistakeWorkerList.value = (response.body() as List<MistakeWorkerType>?)?.let {
                        workerMistakeTypeList(it)
                    }
                }else {
                    var mistakeWorkerListMock = mutableListOf<MistakeWorkerType>(
                        MistakeWorkerType(id = "0", isError = true , errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                    )
                    _mistakeWorkerList.value = workerMistakeTypeList(mistakeWorkerListMock)
                }
            }

        })
    }


    /**
     * Callback<Unit> means no body is read, so the outcome depends only on whether the call failed
     * and on the status code.
     */
    fun workerMistake_Add(
        usuario:String,
        password:String,
        vUserFk:String,
        vTypeFk:String
    ){
        // Arguments go to the use case in the same order they are received here.
        getWorkerMistakeUserCase.workerMistake_Add(usuario, password, vUserFk, vTypeFk).enqueue(object : Callback<Unit> {
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                _responseAddMistake.value =  ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
               if (!response.isSuccessful) { // La respuesta del servidor no es correcta
                    // codeError is only filled on the HTTP-error path; failures in onFailure
                    // leave it at its default.
                    _responseAddMistake.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()), codeError = response.code())
               }else {
                   // On success the HTTP status text is stored in response, with codeError left
                   // unset.
                   _responseAddMistake.value = ResponseItemVO(response = response.message(), isError = false)
               }            }

        })
    }

    /**
     * Same handling as workerMistake_Add, including codeError on HTTP errors, and it writes the
     * same responseAddMistake. An observer therefore has to track which add it started last.
     */
    fun expeditionMistake_add(
        usuario:String,
        password:String,
        vExpeditionFk:String,
        vTypeFk:String
    ){
        getWorkerMistakeUserCase.expeditionMistake_add(usuario, password,vExpeditionFk, vTypeFk).enqueue(object : Callback<Unit> {
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                _responseAddMistake.value =  ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                if (!response.isSuccessful) { // La respuesta del servidor no es correcta
                    // Unlike the list fetches, this path reports the HTTP status code through
                    // codeError as well as the status text.
                    _responseAddMistake.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()), codeError = response.code())
                }else {
                    _responseAddMistake.value = ResponseItemVO(response = response.message(), isError = false)
                }            }

        })

    }

    /**
     * Same as workerMistakeType_get apart from the endpoint. Both error paths likewise tag their
     * item with id "0".
     */
    fun expeditionMistakeType_get(
        usuario:String,
        password:String
    ){
        getWorkerMistakeUserCase.expeditionMistakeType_get( usuario, password).enqueue(object : Callback<List<MistakeWorkerType>> {
            override fun onFailure(call: Call<List<MistakeWorkerType>>, t: Throwable) {
                var mistakeWorkerListMock = mutableListOf<MistakeWorkerType>(
                    MistakeWorkerType(id = "0", isError = true , errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
                )
                _mistakeWorkerList.value = workerMistakeTypeList(mistakeWorkerListMock)
            }

            override fun onResponse(call: Call<List<MistakeWorkerType>>, response: Response<List<MistakeWorkerType>>) {
                if (response.body() != null) { // Nos ha llegado algo de la respuesta del servidor

                    _mistakeWorkerList.value = (response.body() as List<MistakeWorkerType>?)?.let {
                        workerMistakeTypeList(it)
                    }
                }else {
                    var mistakeWorkerListMock = mutableListOf<MistakeWorkerType>(
                        MistakeWorkerType(id = "0", isError = true , errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                    )
                    // This overwrites any mistake types already loaded by workerMistakeType_get.
                    _mistakeWorkerList.value = workerMistakeTypeList(mistakeWorkerListMock)
                }
            }

        })
    }



}
