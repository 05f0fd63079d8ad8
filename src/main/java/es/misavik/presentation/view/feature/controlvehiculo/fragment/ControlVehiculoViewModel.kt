/*
 * Drives the vehicle-control screen: a registration check, adding or updating a plate, three
 * string lookups and a phone-extension lookup. Each is enqueued on GetVehicleControlTimeUserCase
 * and its result is mapped into LiveData. machineWorker_add and machineWorker_update share
 * responseinsert. The three lookups share responsemachine and are told apart by the type tag that
 * machineCallback stores in each result. A reply with no body is an error carrying the HTTP
 * message.
 */
package es.misavik.presentation.view.feature.controlvehiculo.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.misavik.domain.GetVehicleControlTimeUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemMachineControl
import es.misavik.presentation.common.ResponseItemVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ControlVehiculoViewModel(context: Context) : BaseViewModel(context) {
    private val getVehicleControlTimeUserCase = GetVehicleControlTimeUserCase(context)

    /**
     * Receives the results of both add and update, so a value does not say which of the two
     * produced it.
     */
    private val _responseinsert: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    val responseinsert: LiveData<ResponseItemVO>
        get() = _responseinsert

    /**
     * Holds only the outcome of workerMachinery_isRegistered.
     */
    private val _responsecontrol: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    val responsecontrol: LiveData<ResponseItemVO>
        get() = _responsecontrol

    /**
     * One stream for three lookups. The type field of ResponseItemMachineControl says which lookup
     * a value answers.
     */
    private val _responsemachine: MutableLiveData<ResponseItemMachineControl> by lazy { MutableLiveData<ResponseItemMachineControl>() }
    val responsemachine: LiveData<ResponseItemMachineControl>
        get() = _responsemachine

    /**
     * Set only by sip_getExtensionSalix, holding the extension text or an error.
     */
    private val _responseGetExtensionFromUserId: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    val responseGetExtensionFromUserId: LiveData<ResponseItemVO>
        get() = _responseGetExtensionFromUserId

    fun workerMachinery_isRegistered(usuario: String, password: String) {
        getVehicleControlTimeUserCase.workerMachinery_isRegistered(usuario, password).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                _responsecontrol.value = ResponseItemVO(
                    isError = true,
                    errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                // A null body, which Retrofit gives for non-2xx replies, is an error. An empty
                // string body counts as success.
                if (response.body() == null) {
                    _responsecontrol.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                } else {
                    // The raw String body is passed on as the response text, without parsing.
                    _responsecontrol.value = ResponseItemVO(response.body()!!, false)
                }
            }
        })
    }

    fun machineWorker_add(usuario: String, password: String, vPlate: String) {
        getVehicleControlTimeUserCase.machineWorker_add(usuario, password, vPlate).enqueue(object : Callback<Boolean> {
            override fun onFailure(call: Call<Boolean>, t: Throwable) {
                _responseinsert.value = ResponseItemVO(
                    isError = true,
                    errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
                // Same body check as the registration call. A non-null Boolean is a success
                // whether it is true or false.
                if (response.body() == null) {
                    _responseinsert.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                } else {
                    // The Boolean body becomes the text "true" or "false".
                    _responseinsert.value = ResponseItemVO(response.body().toString(), false)
                }
            }
        })
    }

    /**
     * Same handling as machineWorker_add, writing to the same LiveData, so the later reply
     * overwrites the earlier one.
     */
    fun machineWorker_update(usuario: String, password: String, vPlate: String) {
        getVehicleControlTimeUserCase.machineWorker_update(usuario, password, vPlate).enqueue(object : Callback<Boolean> {
            override fun onFailure(call: Call<Boolean>, t: Throwable) {
                _responseinsert.value = ResponseItemVO(
                    isError = true,
                    errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
                if (response.body() == null) {
                    _responseinsert.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                } else {
                    _responseinsert.value = ResponseItemVO(response.body().toString(), false)
                }
            }
        })
    }

    /**
     * Observers can tell this result apart only by the tag "getWorkerPlate". The next two lookups
     * use "getnameDevice" and "getWorker".
     */
    fun machine_getWorkerPlate(usuario: String, password: String) {
        getVehicleControlTimeUserCase.machine_getWorkerPlate(usuario, password)
            .enqueue(machineCallback("getWorkerPlate"))
    }

    fun deviceProduction_getnameDevice(usuario: String, password: String, android_id: String) {
        getVehicleControlTimeUserCase.deviceProduction_getnameDevice(usuario, password, android_id)
            .enqueue(machineCallback("getnameDevice"))
    }

    fun deviceProductionUser_getWorker(usuario: String, password: String, android_id: String) {
        getVehicleControlTimeUserCase.deviceProductionUser_getWorker(usuario, password, android_id)
            .enqueue(machineCallback("getWorker"))
    }

    /**
     * Builds a new callback for each call, capturing type, so lookups in flight at the same time
     * keep their own tags while writing to the same LiveData.
     */
    private fun machineCallback(type: String) = object : Callback<String> {
        override fun onFailure(call: Call<String>, t: Throwable) {
            _responsemachine.value = ResponseItemMachineControl(
                isError = true,
                errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                type = type
            )
        }

        override fun onResponse(call: Call<String>, response: Response<String>) {
            if (response.body() == null) {
                _responsemachine.value = ResponseItemMachineControl(
                    isError = true,
                    errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()),
                    type = type
                )
            } else {
                // The body is passed as the response with isError false, and the tag is named
                // explicitly.
                _responsemachine.value = ResponseItemMachineControl(response.body()!!, false, type = type)
            }
        }
    }

    /**
     * Authenticates with a token instead of user and password, and its result goes to
     * responseGetExtensionFromUserId.
     */
    fun sip_getExtensionSalix(token: String, vUserFk: String) {
        getVehicleControlTimeUserCase.sip_getExtensionSalix(token, vUserFk).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                _responseGetExtensionFromUserId.value = ResponseItemVO(
                    isError = true,
                    errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.body() == null) {
                    _responseGetExtensionFromUserId.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                } else {
                    // The body is read as a Map and only its "extension" entry is kept, through
                    // toString. A missing key gives "null", and a body that is not a Map makes the
                    // cast throw inside the callback.
                    _responseGetExtensionFromUserId.value = ResponseItemVO((response.body() as Map<*, *>)["extension"].toString(), false)
                }
            }
        })
    }
}
