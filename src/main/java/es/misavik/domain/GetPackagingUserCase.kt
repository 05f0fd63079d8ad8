/*
 * Combines supplier and entry requests on salixClient, authenticated by a token, with
 * credential-based restClient requests for faults, buyers and supplier items. Each method returns
 * an unexecuted Retrofit Call. faultsReview_isChecked and itemShelvingBuyerGet build the same
 * requests as the methods of the same names in GetInventaryUserCase.
 */
package es.misavik.domain

import android.content.Context

import es.misavik.presentation.view.feature.calidad.model.BuyerVO
import es.misavik.presentation.view.feature.packaging.model.EntrySalix
import es.misavik.presentation.view.feature.packaging.model.ItemSupplier
import es.misavik.presentation.view.feature.packaging.model.Supplier

import retrofit2.Call

class GetPackagingUserCase(context: Context): RestClient(context) {

    fun getSuppliers(token: String): Call<List<Supplier>> {

        // Only authorization is named here, so any other getSuppliers parameters must have default values.
        return salixClient.getSuppliers(authorization = token)

    }

    fun Entries(token: String, entry: EntrySalix): Call<EntrySalix> {

        // entry is sent as given, and the response is typed as EntrySalix as well.
        return salixClient.Entries(authorization = token, entry = entry)

    }

    fun faultsReview_isChecked(usuario:String,password:String,itemFk:String,warehouseFk:String):Call<Any>{
        var tokenParams = ArrayList<String>()
        tokenParams.add("$itemFk")
        tokenParams.add("$warehouseFk")

        return restClient.faultsReview_isChecked("json","1",usuario, password, "application/json", tokenParams)
    }

    fun itemShelvingBuyerGet(usuario: String, password: String): Call<List<BuyerVO>>{
        return restClient.itemShelvingBuyerGet("json","1",usuario, password, "application/json")
    }
    fun supplier_getItems(usuario:String, password:String, supplierFk: String):Call<List<ItemSupplier>>{
        var tokenParams = ArrayList<String>()
        // supplierFk is the only value in the list, and no warehouse is sent, unlike
        // faultsReview_isChecked above.
        tokenParams.add("$supplierFk")
        return restClient.supplier_getItems("json","1",usuario, password, "application/json", tokenParams)
    }

}
