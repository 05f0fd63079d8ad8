/*
 * Wraps settings endpoints as Retrofit calls built from the restClient and salixClient inherited
 * from RestClient. Every restClient request passes the same fixed arguments "json", "1" and
 * "application/json" along with the user's credentials. Update methods send their single value
 * wrapped in a one-element list. Only getSectorsSalix uses salixClient, and it authenticates with
 * a token instead of a user and password. Each method returns an unexecuted Call, so the caller
 * decides whether to execute or enqueue it and handles the response.
 */
package es.misavik.domain

import android.content.Context
import es.misavik.presentation.view.feature.ajustes.model.Printers
import es.misavik.presentation.view.feature.ajustes.model.SectorItemVO
import es.misavik.presentation.view.feature.ajustes.model.Train
import retrofit2.Call

class GetAjustesUserCase(context: Context) : RestClient(context) {

    fun getSectors(usuario: String, password: String): Call<List<SectorItemVO>> {
        return restClient.getSectors("json", "1", usuario, password, "application/json")
    }

    /**
     * Sends only the content type and the token; no user or password is involved.
     */
    fun getSectorsSalix(token: String): Call<List<SectorItemVO>> {
        return salixClient.getSectorsSalix("application/json", token)
    }

    fun worker_updateSector(
        usuario: String, password: String, sectorFk: String
    ): Call<Unit> {
        // The endpoint takes its parameters as a positional list, so the sector key goes in as its
        // only element.
        val data = ArrayList<String>()
        data.add(sectorFk)
        return restClient.worker_updateSector("json", "1", usuario, password, "application/json", data)
    }

    fun operator_updateItemPackingType(
        usuario: String, password: String, itemPackingTypeFk: String
    ): Call<Unit> {
        val data = ArrayList<String>()
        data.add(itemPackingTypeFk)
        return restClient.operator_updateItemPackingType("json", "1", usuario, password, "application/json", data)
    }

    fun worker_updatePrinter(
        usuario: String, password: String, labelerFk: String
    ): Call<Unit> {
        val data = ArrayList<String>()
        data.add(labelerFk)
        return restClient.worker_updatePrinter("json", "1", usuario, password, "application/json", data)
    }

    fun printer_get(usuario: String, password: String): Call<List<Printers>> {
        return restClient.printer_get("json", "1", usuario, password, "application/json")
    }

    fun train_get(usuario: String, password: String): Call<List<Train>> {
        return restClient.train_get("json", "1", usuario, password, "application/json")
    }
    /**
     * The result arrives as a plain String, not a parsed model, so callers interpret it
     * themselves.
     */
    fun operator_getTrain(usuario: String, password: String): Call<String> {
        return restClient.operator_getTrain("json", "1", usuario, password, "application/json")
    }
    fun operator_getItemPackingType(usuario: String, password: String): Call<String> {
        return restClient.operator_getItemPackingType("json", "1", usuario, password, "application/json")
    }
    fun worker_isF11Allowed(usuario: String, password: String): Call<Boolean> {
        return restClient.worker_isF11Allowed("json", "1", usuario, password, "application/json")
    }
    /**
     * Follows the same one-element list pattern as the other update calls, with the train key as
     * the value.
     */
    fun operator_updateTrain(usuario: String, password: String, trainFk: String): Call<Unit> {
        val data = ArrayList<String>()
        data.add(trainFk)
        return restClient.operator_updateTrain("json", "1", usuario, password, "application/json", data)
    }
}
