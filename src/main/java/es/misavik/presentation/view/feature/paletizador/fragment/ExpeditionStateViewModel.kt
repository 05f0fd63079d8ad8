/*
 * Requests an expedition's state through GetPaletizadoresUserCase and publishes the outcome on
 * itemexpedition as an itemExpedetionState. expedition_getStateJSON enqueues the call. A failure,
 * or a response without a body, yields an error state with a message from
 * getMessageFromAllResponse and an empty list. A body is flattened by getListFromJSON into
 * key/value items. Each backing MutableLiveData is private and exposed only as read-only LiveData.
 */
package es.misavik.presentation.view.feature.paletizador.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import es.misavik.domain.GetPaletizadoresUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.articulo.model.ItemCardVO
import es.misavik.presentation.view.feature.articulo.model.ItemPackingTypeList
import es.misavik.presentation.view.feature.paletizador.model.itemExpedetionState
import es.misavik.presentation.view.feature.paletizador.model.itemsExpeditionDynamics

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExpeditionStateViewModel(
    context: Context
) : BaseViewModel() {

    private val GetPaletizadoresUserCase: GetPaletizadoresUserCase = GetPaletizadoresUserCase(context)
    val version: String = "5.0.0"

    private val _itemcard by lazy { MutableLiveData<ItemCardVO>() }
    private val _itemexpeditionlist by lazy { MutableLiveData<itemExpedetionState>() }
    private val _itemexpedition by lazy { MutableLiveData<itemExpedetionState>() }
    private val _response by lazy { MutableLiveData<ResponseItemVO>() }
    private val _itemspackinglist by lazy { MutableLiveData<ItemPackingTypeList>() }
    private val _itemsExpeditionlist by lazy { MutableLiveData<ItemPackingTypeList>() }



    val itemcard: LiveData<ItemCardVO>
        get() = _itemcard

    val itemexpeditionlist: LiveData<itemExpedetionState>
        get() = _itemexpeditionlist

    val itemexpedition: LiveData<itemExpedetionState>
        get() = _itemexpedition

    val response: LiveData<ResponseItemVO>
        get() = _response

    val itemspackinglist: LiveData<ItemPackingTypeList>
        get() = _itemspackinglist
    val itemsExpeditionlist: LiveData<ItemPackingTypeList>
        get() = _itemsExpeditionlist

     /**
      * The argument order differs from the use case call, which takes user and password before the
      * key. Results arrive only through itemexpedition, not as a return value.
      */
     fun expedition_getStateJSON(expeditionFk: String, user: String, password: String) {
        GetPaletizadoresUserCase.expedition_getStateJSON(user, password, expeditionFk)
            .enqueue(object : Callback<JsonObject> {
                // Runs when the call could not complete; the message falls back to the exception's
                // toString() when it has none. Setting value directly relies on Retrofit
                // delivering callbacks on the Android main thread.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    _itemexpedition.value = itemExpedetionState(
                        true,
                        getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()),
                        arrayListOf()
                    )
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // Retrofit gives a null body for unsuccessful HTTP status codes, so those land
                    // in the else branch with the status message.
                    if (response.body() != null) {

                        val info: List<itemsExpeditionDynamics> =
                            getListFromJSON(response.body()!!.asJsonObject)
                        _itemexpedition.value =
                            itemExpedetionState(false, "", info)
                    } else {
                        _itemexpedition.value = itemExpedetionState(
                            true,
                            getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            ), arrayListOf()
                        )
                    }
                }
            })
    }
    /**
     * Gson reads the object as a string-to-string map, and each entry becomes one item, with a
     * null value turned into "". For example {"state":"OK","note":null} gives ("state","OK") and
     * ("note",""). A nested object or array cannot be read as a string, so fromJson throws.
     */
    fun getListFromJSON(json: JsonObject): List<itemsExpeditionDynamics> {
        val gson = Gson()
        val mapType: Type = object : TypeToken<Map<String, String?>?>() {}.type
        val list_items: ArrayList<itemsExpeditionDynamics> = ArrayList()
        val json_map: Map<String, String?> = gson.fromJson(json, mapType)

        for (i in json_map) {
            list_items.add(itemsExpeditionDynamics(i.key, i.value ?: ""))
        }

        return list_items
    }



}
