/*
 * Wraps machine and device lookups. Most methods send the credentials plus a list holding at most
 * one value, a plate or an android id, through restClient. The declared return types (String,
 * Boolean or a list) tell callers how the reply is read. sip_getExtensionSalix differs: it goes to
 * salixClient with a token in place of user and password.
 */
package es.misavik.domain

import android.content.Context
import es.misavik.presentation.view.feature.historicovehiculo.model.ItemHistoricoVehiculo
import retrofit2.Call

class GetVehicleControlTimeUserCase(context: Context) : RestClient(context) {

    fun machineWorker_getHistorical(usuario: String, password: String, vPlate: String): Call<List<ItemHistoricoVehiculo>> {
        val data = ArrayList<String>()
        data.add(vPlate)
        return restClient.machineWorker_getHistorical("json", "1", usuario, password, "application/json", data)
    }

    fun workerMachinery_isRegistered(usuario: String, password: String): Call<String> {
        // The list stays empty because this request carries only the credentials. It is still
        // passed because the restClient signature takes one. machine_getWorkerPlate does the same.
        val data = ArrayList<String>()
        return restClient.workerMachinery_isRegistered("json", "1", usuario, password, "application/json", data)
    }

    fun machineWorker_add(usuario: String, password: String, vPlate: String): Call<Boolean> {
        val data = ArrayList<String>()
        data.add(vPlate)
        return restClient.machineWorker_add("json", "1", usuario, password, "application/json", data)
    }

    fun machineWorker_update(usuario: String, password: String, vPlate: String): Call<Boolean> {
        val data = ArrayList<String>()
        data.add(vPlate)
        return restClient.machineWorker_update("json", "1", usuario, password, "application/json", data)
    }

    fun machine_getWorkerPlate(usuario: String, password: String): Call<String> {
        val data = ArrayList<String>()
        return restClient.machine_getWorkerPlate("json", "1", usuario, password, "application/json", data)
    }

    fun deviceProduction_getnameDevice(usuario: String, password: String, android_id: String): Call<String> {
        val data = ArrayList<String>()
        // The device's android id is the only parameter, here and in
        // deviceProductionUser_getWorker.
        data.add(android_id)
        return restClient.deviceProduction_getnameDevice("json", "1", usuario, password, "application/json", data)
    }

    fun deviceProductionUser_getWorker(usuario: String, password: String, android_id: String): Call<String> {
        val data = ArrayList<String>()
        data.add(android_id)
        return restClient.deviceProductionUser_getWorker("json", "1", usuario, password, "application/json", data)
    }

    fun sip_getExtensionSalix(token: String, vUserFk: String): Call<Any> {
        // No "json"/"1" values and no parameter list: the token and the user id are passed as
        // separate arguments.
        return salixClient.sip_getExtension("application/json", token, vUserFk)
    }
}
