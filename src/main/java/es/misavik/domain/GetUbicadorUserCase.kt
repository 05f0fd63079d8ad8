/*
 * Builds the location-related requests on the inherited restClient. Each method packs its
 * arguments into a list in the order the server reads them. That list goes out with the same fixed
 * "json", "1" and content-type values plus the credentials. Nothing is sent here; callers enqueue
 * the returned Call. Most replies are typed Any, so parsing is left to the caller, while
 * itemShelvingList and itemShelving_return name their element types.
 */
package es.misavik.domain

import android.content.Context
import es.misavik.presentation.view.feature.reubication.model.Reubication
import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO
import retrofit2.Call

class GetUbicadorUserCase(context: Context) : RestClient(context) {

    fun itemShelvingList(usuario: String, password: String, vShelvingFk: String): Call<List<ItemUbicadorVO>> {
        val data = ArrayList<String>()
        data.add(vShelvingFk)
        return restClient.itemShelvingList("json", "1", usuario, password, "application/json", data)
    }

    /**
     * packing and grouping may be null. The list keeps a null at their positions, 4th and 6th,
     * rather than dropping them, so warehouse still sits 5th. The unchecked cast only changes the
     * static type to restClient's List<String> and checks no element, so nulls travel on as they
     * are.
     */
    @Suppress("UNCHECKED_CAST")
    fun itemShelvingMake(
        usuario: String, password: String, shelving: String, item: String, quantity: String,
        packing: String?, warehouse: String, grouping: String?
    ): Call<Any> {
        val data = ArrayList<String?>()
        data.add(shelving)
        data.add(item)
        data.add(quantity)
        data.add(packing)
        data.add(warehouse)
        data.add(grouping)
        return restClient.itemShelvingMake("json", "1", usuario, password, "application/json", data as List<String>)
    }

    fun itemShelvingMakeEdit(
        usuario: String, password: String, shelving: String, item: String, deep: String, quantity: String,
        packing: String, warehouse: String, level: String, itemShelvingFk: String, grouping: String
    ): Call<Any> {
        // Nine positional values. The order differs from itemShelvingMake: deep comes between item
        // and quantity, and level and itemShelvingFk come between warehouse and grouping.
        val data = ArrayList<String>()
        data.add(shelving)
        data.add(item)
        data.add(deep)
        data.add(quantity)
        data.add(packing)
        data.add(warehouse)
        data.add(level)
        data.add(itemShelvingFk)
        data.add(grouping)
        return restClient.itemShelvingMakeEdit("json", "1", usuario, password, "application/json", data)
    }

    fun itemShelvingMake_multi(
        usuario: String, password: String, shelving: String, items: List<String>, warehouse: String
    ): Call<Any> {
        // The list mixes types. items goes in as one nested element at position 2, so the
        // parameters are [shelving, [item, ...], warehouse] rather than a flattened list.
        val data = ArrayList<Any>()
        data.add(shelving)
        data.add(items)
        data.add(warehouse)
        return restClient.itemShelvingMake_multi("json", "1", usuario, password, "application/json", data)
    }

    fun itemShelving_addList(
        usuario: String, password: String, shelving: String, items: Any, isChecking: Boolean, warehouse: Int
    ): Call<Any> {
        // items, typed Any, is added as a single element. isChecking and warehouse keep their
        // Boolean and Int types instead of being turned into strings as in the other methods.
        val data = ArrayList<Any>()
        data.add(shelving)
        data.add(items)
        data.add(isChecking)
        data.add(warehouse)
        return restClient.itemShelving_addList("json", "1", usuario, password, "application/json", data)
    }

    fun itemShelvingDelete(usuario: String, password: String, itemFk: String): Call<Any> {
        val data = ArrayList<String>()
        data.add(itemFk)
        return restClient.itemShelvingDelete("json", "1", usuario, password, "application/json", data)
    }

    fun itemShelvingTransfer(usuario: String, password: String, itemFk: String, shelvingFk: String): Call<Any> {
        val data = ArrayList<String>()
        data.add(itemFk)
        data.add(shelvingFk)
        return restClient.itemShelvingTransfer("json", "1", usuario, password, "application/json", data)
    }

    /**
     * vShelf goes first and vShelvingFk second. Swapping the arguments would swap the parameters
     * sent.
     */
    fun itemShelving_merge(usuario: String, password: String, vShelf: String, vShelvingFk: String): Call<Any> {
        val data = ArrayList<String>()
        data.add(vShelf)
        data.add(vShelvingFk)
        return restClient.itemShelving_merge("json", "1", usuario, password, "application/json", data)
    }

    fun itemShelving_return(usuario: String, password: String, shelvingFk: String): Call<ArrayList<Reubication>> {
        val data = ArrayList<String>()
        data.add(shelvingFk)
        return restClient.itemShelving_return("json", "1", usuario, password, "application/json", data)
    }

    fun clearShelvingList(usuario: String, password: String, shelvingFk: String): Call<Any> {
        val data = ArrayList<String>()
        data.add(shelvingFk)
        return restClient.clearShelvingList("json", "1", usuario, password, "application/json", data)
    }

    /**
     * Origin comes first and destination second, so swapping the arguments reverses the change.
     */
    fun shelvingChange(usuario: String, password: String, origen: String, destino: String): Call<Any> {
        val data = ArrayList<String>()
        data.add(origen)
        data.add(destino)
        return restClient.shelvingChange("json", "1", usuario, password, "application/json", data)
    }

    fun shelvingPark(usuario: String, password: String, shelving: String, parking: String): Call<Any> {
        val data = ArrayList<String>()
        data.add(shelving)
        data.add(parking)
        return restClient.shelvingPark("json", "1", usuario, password, "application/json", data)
    }

    /**
     * Priority comes before the shelving, which is the reverse of the order used by shelvingPark.
     */
    fun shelvingPriorityUpdate(usuario: String, password: String, priority: String, shelving: String): Call<Any> {
        val data = ArrayList<String>()
        data.add(priority)
        data.add(shelving)
        return restClient.shelvingPriorityUpdate("json", "1", usuario, password, "application/json", data)
    }

    fun shelvinLog_add(usuario: String, password: String, code: String): Call<Any> {
        // The scanned code is the only parameter sent to shelvingLog_add.
        val data = ArrayList<String>()
        data.add(code)
        return restClient.shelvingLog_add("json", "1", usuario, password, "application/json", data)
    }
}
