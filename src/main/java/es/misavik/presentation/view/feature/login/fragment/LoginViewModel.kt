/*
 * Login-screen view model: each public request method builds a GetLoginUserCase, enqueues one
 * Retrofit call and turns the callback into a value object pushed with setValue into its own
 * private MutableLiveData. Fragments observe the matching read-only getter. HTTP errors and
 * transport failures become the same value type carrying getMessageFromAllResponse text, so each
 * observer gets one kind of object. worker_getId stores its result in the app preferences instead
 * of a LiveData, deviceLog_add reports only errors, and getListFromJSON is a standalone Gson
 * helper that touches no state. setValue requires the main thread, so these callbacks rely on
 * Retrofit delivering them there.
 */
package es.misavik.presentation.view.feature.login.fragment

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import es.misavik.domain.GetLoginUserCase
import es.misavik.domain.NodeJsService
import es.misavik.domain.SilexCallback
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.Event
import es.misavik.presentation.common.ResponseItemNumber
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.ajustes.model.Printers
import es.misavik.presentation.view.feature.ajustes.model.SectorItemVO
import es.misavik.presentation.view.feature.ajustes.model.WorkerPrintersList
import es.misavik.presentation.view.feature.login.model.LoginDevice
import es.misavik.presentation.view.feature.login.model.LoginSalixVO
import es.misavik.presentation.view.feature.login.model.versionApp
import es.misavik.presentation.view.feature.login.model.workerId
import es.misavik.presentation.view.feature.paletizador.model.itemsExpeditionDynamics

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each request below reports through its own LiveData. Failures come back as objects with
 * isError set to true, so observers check that flag before reading the data
 * fields.
 */
class LoginViewModel (context: Context): BaseViewModel(context) {

    /*A loginUseCase per call, so that it reads the URLs of the work form chosen after this view model was made*/
    private val getLoginUserCase get() = GetLoginUserCase(app!!)

    /** Create MutableLiveData with all responses */
    private val _loginsalixitem: MutableLiveData<LoginSalixVO> by lazy {
        // Created on first access. The callbacks below call setValue, and that first access can
        // happen inside a callback, long after the view model was built.
        MutableLiveData<LoginSalixVO>()
    }

    fun getLoginsalixitem(): LiveData<LoginSalixVO> {
        return _loginsalixitem
    }

    /**
     * Publishes exactly one value per call into _loginsalixitem. Observers read the result from
     * getLoginsalixitem(), not from a return value.
     */
    fun loginSalix(
        user: String,
        password: String
    ) {

        // Retrofit's body() is null for any non-2xx reply, so the else branch below covers both
        // HTTP errors and successful replies with an empty body.
        getLoginUserCase.salixLogin(user,password)
            .enqueue( object : Callback<LoginSalixVO> {
                override fun onResponse(call: Call<LoginSalixVO>, response: Response<LoginSalixVO>) {

                    // A body without a token makes the inner let yield null, so dataResponse is
                    // LoginSalixVO? and observers can receive null rather than an error object.
                    var dataResponse= if(response.body()!=null){
                       response.body()?.let {
                            it.token?.let {
                                LoginSalixVO(
                                    user = user,
                                    password = password,
                                    token = it,
                                    isError=false,
                                    errorMessage = ""
                                )
                            }
                        }
                    }else{
                        // The typed user and password are kept in the error object, so the screen
                        // can still show or retry them.
                        LoginSalixVO(
                            user = user,
                            password = password,
                            isError=true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),response.message()
                            )
                        )
                    }
                    // Posts on every response, including the null case from a body with no token.
                    _loginsalixitem.setValue(dataResponse)
                }
                // Network, timeout or conversion errors arrive here. When the throwable has no
                // message, its toString() gives at least the exception class.
                override fun onFailure(call: Call<LoginSalixVO>, t: Throwable) {
                    _loginsalixitem.setValue(
                        LoginSalixVO(
                            user = user,
                            password = password,
                            token = "", // Dato predeterminado
                            isError=true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),t.message ?: t.toString()
                            )
                        )
                    )
                }
            })

    }

    /**
     * Unlike loginSalix, this checks isSuccessful first and then checks the body. That gives three
     * outcomes, all posted to _logindevice.
     */
    fun device_checkLogin(
        user: String,
        password: String,
        android_id:String
    ) {

        // android_id is sent with the credentials, so the server's answer depends on this device
        // as well as on the user.
        getLoginUserCase.device_checkLogin(user,password,android_id)
            .enqueue( object : Callback<LoginDevice> {
                // _logindevice is declared lower in the class. This is harmless because the
                // callback can only run after construction has finished.
                override fun onResponse(call: Call<LoginDevice>, response: Response<LoginDevice>) {
                    var dataResponseToCheckLogIn= if(!response.isSuccessful){
                        LoginDevice(
                            isError=true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),response.message()
                            )
                        )
                    }else{
                        if(response.body()!=null){
                            // Only vMessage and vIsAuthorized are copied from the server object.
                            // Any other field it carries is dropped and replaced with the error
                            // defaults.
                            response.body()?.let {
                                LoginDevice(
                                    vMessage =it.vMessage,
                                    vIsAuthorized =it.vIsAuthorized,
                                    isError=false,
                                    errorMessage = ""
                                )
                            }
                        }else{
                            // A 2xx reply with an empty body is reported as an error, using the
                            // HTTP status message.
                            LoginDevice(
                                isError=true,
                                errorMessage = getMessageFromAllResponse(
                                    nameofFunction(this),response.message()
                                )
                            )
                        }
                    }
                    _logindevice.setValue(dataResponseToCheckLogIn)
                }
                // Fills vMessage and vIsAuthorized with empty strings so observers never find them
                // unset after a failure.
                override fun onFailure(call: Call<LoginDevice>, t: Throwable) {
                    _logindevice.setValue(
                        LoginDevice(
                            vMessage = "",
                            vIsAuthorized ="",
                            isError=true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),t.message ?: t.toString()
                            )
                        )
                    )
                }
            })

    }

    /** Create the worker id MutableLiveData*/
    private val _workerId: MutableLiveData<workerId> by lazy {
        MutableLiveData<workerId>()
    }

    /** Get the worker id and return the response*/
    fun getWorkerId(): LiveData<workerId> {
        return _workerId
    }

    /**
     * The result goes to the "userFk" preference, not to _workerId. Code that needs the worker id
     * reads it from prefs once this call has succeeded.
     */
    fun worker_getId() {

        // Calls restClient directly with a SilexCallback. Success and error are split by onSuccess
        // and onError, not by Retrofit's onResponse and onFailure.
        getLoginUserCase.restClient.worker_getId().enqueue(object : SilexCallback() {
            override fun onSuccess(response: Response<Int>) {
                val prefs = app!!.prefs
                response.body()?.let {
                    // The Int body is stored as text, for example 42 becomes "42". A null body
                    // leaves any earlier "userFk" value in place.
                    prefs.putString("userFk", it.toString())
                }
                // apply() runs even when nothing was put.
                prefs.apply()
            }

            // The message is logged before the error is rethrown out of the callback, so it
            // reaches whoever invokes onError.
            override fun onError(err: Error) {
                Log.d("MISAVIK::", "Entramos al fallo"+err.message)
                throw err
            }
        })
    }

    /** Create the Nodejs MutableLiveData*/
    private val _nodejs: MutableLiveData<NodeJsService.SmartTagNode> by lazy {
        MutableLiveData<NodeJsService.SmartTagNode>()
    }

    /** Get the Nodejs LiveData */
    fun getNodejs(): LiveData<NodeJsService.SmartTagNode> {
        return _nodejs
    }


    /** Create the device logs add MutableLiveData*/
    private val _devicelogresponse: MutableLiveData<ResponseItemVO> by lazy {
        MutableLiveData<ResponseItemVO>()
    }

    /** Get the device logs add response */
    fun getDevicelogresponse(): LiveData<ResponseItemVO> {
        return _devicelogresponse
    }

    /*device logs add information*/
    fun deviceLog_add(
        user: String,
        password: String,
        app: String,
        versionApp: String,
        android_id: String
    ) {
        // Inside this method `app` is the String parameter. The getLoginUserCase getter still uses
        // the view model's own app property.
        getLoginUserCase.deviceLog_add(user,password,app,versionApp,android_id)
            .enqueue(object : Callback<Void?> {
                // A successful reply posts nothing, so observers of getDevicelogresponse() only
                // ever see errors from this call.
                override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                    if(!response.isSuccessful) {
                        messageError(nameofFunction(this),response.message())
                    }
                }
                override fun onFailure(call: Call<Void?>, t: Throwable) {
                    messageError(nameofFunction(this),t.message ?: t.toString())
                }
            }
            )
    }

    /*post a showable message*/
    fun messageError(callFunction: String, message: String){
        // Public, so other code can push an error into the same LiveData. Every value it posts has
        // isError set to true.
        _devicelogresponse.setValue(
            ResponseItemVO(
                isError=true,
                errorMessage = getMessageFromAllResponse(callFunction,message)
            )
        )
    }

    /** Create the app version MutableLiveData*/
    private val _versionappitem: MutableLiveData<versionApp> by lazy {
        MutableLiveData<versionApp>()
    }
    /** Get the app version and return the response*/
    fun getVersionappitem(): LiveData<versionApp> {
        return _versionappitem
    }

    /** Check the app version */
    fun checkVersion(
        user: String,
        password: String,
        nameApp: String
    ) {
        // Publishes one versionApp into _versionappitem. IsVersionCritical and url come only from
        // a server body.
        getLoginUserCase.checkVersion(user,password,nameApp)
            .enqueue(object : Callback<versionApp> {
                override fun onResponse(call: Call<versionApp>, response: Response<versionApp>) {

                    if(response.body()!=null){
                        // The server object is rebuilt field by field so that isError and
                        // errorMessage are reset to the success values.
                        _versionappitem.setValue(response.body()?.let {
                            versionApp(
                                appname =it.appname,
                                version = it.version,
                                IsVersionCritical =it.IsVersionCritical,
                                url = it.url,
                                isError=false,
                                errorMessage = ""
                            )
                        }
                        )
                    }else{
                        // With no body, appname falls back to the requested nameApp and version to
                        // an empty string, so observers can still tell which app was checked.
                        _versionappitem.setValue(
                            versionApp(
                                appname =nameApp,
                                version = "",
                                isError=true,
                                errorMessage = getMessageFromAllResponse(
                                    nameofFunction(this),response.message()
                                )
                            )
                        )
                    }
                }
                override fun onFailure(call: Call<versionApp>, t: Throwable) {
                    _versionappitem.setValue(
                        versionApp(
                            appname = nameApp,
                            version = "",
                            isError=true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),t.message ?: t.toString()
                            )
                        )
                    )
                }
            }
            )
    }

    private val _logindevice: MutableLiveData<LoginDevice> by lazy {
        MutableLiveData<LoginDevice>()
    }

    fun getLogindevice(): LiveData<LoginDevice> {
        return _logindevice
    }

    /**
     * Flattens a JSON object into key/value rows. For example, {"a":"x","b":1} gives ("a","x") and
     * ("b","1.0"), because Gson reads untyped numbers as Double. An empty object gives an empty
     * list.
     */
    fun getListFromJSON(json: JsonObject):List<itemsExpeditionDynamics>{
        val gson = Gson()
        var listExpeditionDynamics: MutableList<itemsExpeditionDynamics> = mutableListOf()
        // The TypeToken keeps the generic Map type that erasure would otherwise lose, so Gson
        // builds a Map and not a raw object.
        val type = object : TypeToken<Map<String, Any>>() {}.type
        val map: Map<String, Any> = gson.fromJson(json, type)

        // Nested objects and arrays are not expanded. Their toString() text becomes the row value.
        for ((key, value) in map) {
            listExpeditionDynamics.add(itemsExpeditionDynamics(
                key =key,
                value =value.toString())
            )
        }
        return listExpeditionDynamics
    }

    private val _workergetSector: MutableLiveData<SectorItemVO> by lazy {
        MutableLiveData<SectorItemVO>()
    }

    fun getWorkergetSector(): LiveData<SectorItemVO> {
        return _workergetSector
    }

    /**
     * The two error branches post a placeholder with id 0, an empty description and warehouseFk 0,
     * so observers must test isError before using these numbers.
     */
    fun worker_getSector(
        user: String,
        password: String
    ) {
        getLoginUserCase.worker_getSector(user,password)
            .enqueue(object : Callback<SectorItemVO> {
                override fun onResponse(call: Call<SectorItemVO>, response: Response<SectorItemVO>) {
                    if(!response.isSuccessful){
                        _workergetSector.setValue(
                            SectorItemVO(
                                id =0,
                                description = "",
                                warehouseFk=0,
                                isError=true,
                                errorMessage = getMessageFromAllResponse(
                                    nameofFunction(this),response.message()
                                )
                            )
                        )
                    }else{
                        // On success a null body makes let return null, so observers can receive
                        // null. errorMessage is left to the class default.
                        _workergetSector.setValue(response.body()?.let {
                            SectorItemVO(
                                id =it.id,
                                description = it.description,
                                warehouseFk = it.warehouseFk,
                                isError=false
                            )
                        }
                        )
                    }

                }
                override fun onFailure(call: Call<SectorItemVO>, t: Throwable) {
                    _workergetSector.setValue(
                        SectorItemVO(
                            id =0,
                            description = "",
                            warehouseFk=0,
                            isError=true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),t.message ?: t.toString()
                            )
                        )
                    )
                }
            }
            )
    }

    private val _operatorGetNumberOfWagons: MutableLiveData<ResponseItemNumber> by lazy {
        MutableLiveData<ResponseItemNumber>()
    }

    fun getOperatorGetNumberOfWagons(): LiveData<ResponseItemNumber> {
        return _operatorGetNumberOfWagons
    }

    /**
     * Posts a ResponseItemNumber whose response holds the count. It is null on every error path.
     */
    fun operator_getNumberOfWagons(
        user: String,
        password: String
    ) {
        getLoginUserCase.operator_getNumberOfWagons(user,password)
            .enqueue(object : Callback<Int> {
                override fun onResponse(call: Call<Int>, response: Response<Int>) {
                    if(!response.isSuccessful){
                        _operatorGetNumberOfWagons.setValue(
                            ResponseItemNumber(
                                response = null,
                                isError=true,
                                errorMessage = getMessageFromAllResponse(
                                    nameofFunction(this),response.message()
                                )
                            )
                        )
                    }else{

                        // A successful reply with no body posts nothing, so the observer keeps its
                        // previous value. A body of 3 posts response = 3 with isError false.
                        if(response.body()!=null){
                            _operatorGetNumberOfWagons.setValue(
                                ResponseItemNumber(
                                    response = response.body(),
                                    isError=false,
                                )
                            )
                        }
                    }
                }
                override fun onFailure(call: Call<Int>, t: Throwable) {
                    _operatorGetNumberOfWagons.setValue(
                        ResponseItemNumber(
                            response = null,
                            isError=true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),t.message ?: t.toString()
                            )
                        )
                    )
                }
            }
            )
    }


    private val _operatorAdd: MutableLiveData<ResponseItemVO> by lazy {
        MutableLiveData<ResponseItemVO>()
    }

    fun getOperatorAdd(): LiveData<ResponseItemVO> {
        return _operatorAdd
    }

    /**
     * The reply body is never read. Only success or failure matters, and both outcomes post to
     * _operatorAdd with response set to an empty string where it is given.
     */
    fun operator_add(
        user: String,
        password: String
    ) {
        getLoginUserCase.operator_add(user,password)
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if(!response.isSuccessful){
                        _operatorAdd.setValue(
                            ResponseItemVO(
                                response ="",
                                isError=true,
                                errorMessage = getMessageFromAllResponse(
                                    nameofFunction(this),response.message()
                                )
                            )
                        )
                    }else{

                        _operatorAdd.setValue(
                            ResponseItemVO(
                                response ="",
                                isError=false
                            )
                        )

                    }
                }
                // response is not passed here, so it takes the ResponseItemVO default rather than
                // the empty string used in the branches above.
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _operatorAdd.setValue(
                        ResponseItemVO(
                            isError=true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),t.message ?: t.toString()
                            )
                        )
                    )
                }
            }
            )
    }

    private val _workergetPrinter: MutableLiveData<Printers> by lazy {
        MutableLiveData<Printers>()
    }

    fun getWorkergetPrinter(): LiveData<Printers> {
        return _workergetPrinter
    }

    /**
     * Raw printer-list results. Observers use loadWorkerPrintList, not this field.
     */
    private val _workerPrintList: MutableLiveData<WorkerPrintersList> by lazy {
        MutableLiveData<WorkerPrintersList>()
    }
    /**
     * Each value posted to _workerPrintList reaches observers wrapped in a new Event object.
     */
    val loadWorkerPrintList: LiveData<Event<WorkerPrintersList>> = Transformations.map(_workerPrintList) {
        Event(it)
    }

    /**
     * Every outcome is posted as a WorkerPrintersList. Errors are carried inside the list, not on
     * the wrapper.
     */
    fun worker_getPrinter(
        user: String,
        password: String
    ) {
        getLoginUserCase.worker_getPrinter(user,password)
            .enqueue(object : Callback<List<Printers>> {
                override fun onResponse(call: Call<List<Printers>>, response: Response<List<Printers>>) {

                    // Any non-null body is passed on unchanged, including an empty list. A failed
                    // HTTP reply has a null body and goes to the else branch.
                    if(response.body()!=null){
                        var data : List<Printers> = response.body() as List<Printers>
                        _workerPrintList.setValue(
                            data?.let {
                                WorkerPrintersList(
                                    list =it
                                )
                            }
                        )
                    }else{
                        // The error becomes a one-element list whose only Printers entry has
                        // isError set. Observers therefore detect failure by checking the entries,
                        // not the list size alone.
                        var data = mutableListOf<Printers>()
                        data.add(Printers(
                            isError=true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),response.message()
                            )
                        ))
                        _workerPrintList.setValue(
                            WorkerPrintersList(
                                list =data
                            )
                        )
                    }
                }
                // Transport failures use the same one-entry error list as an empty reply, so the
                // observer needs only one error check.
                override fun onFailure(call: Call<List<Printers>>, t: Throwable) {
                    var data = mutableListOf<Printers>()
                    data.add(Printers(
                        isError=true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),t.message ?: t.toString()
                        )
                    ))
                    _workerPrintList.setValue(
                        WorkerPrintersList(
                            list =data
                        )
                    )
                }
            }
            )
    }
}
