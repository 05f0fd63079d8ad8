/*
 * Builds item card, similar item, stock, packing and barcode requests and hands back unexecuted
 * Retrofit Calls. There are two paths: restClient methods take usuario and password plus an
 * ordered tokenParams list after fixed leading arguments, while the Salix variants take a token
 * and build a request object through itemPackingTypeSalix or itemBarCodeSalix instead. Element
 * types vary by method, so some lists hold Strings, some Ints and some mixed values.
 */
package es.misavik.domain

import android.content.Context

import es.misavik.presentation.common.itemBarCodeSalix
import es.misavik.presentation.common.itemPackingTypeSalix
import es.misavik.presentation.view.feature.articulo.model.ItemCardVO
import es.misavik.presentation.view.feature.articulo.model.ItemPackingType
import es.misavik.presentation.view.feature.articulo.model.ItemProposal
import es.misavik.presentation.view.feature.historicoarticulo.model.ItemHistoricoVO

import retrofit2.Call

class GetItemCardUserCase(context: Context): RestClient(context) {

    fun getItemCard(usuario:String,password:String,itemFk:String,warehouseFk:Int) : Call<ItemCardVO> {
        // ArrayList<Any> lets itemFk go in as a String while warehouseFk stays an Int.
        var tokenParams = ArrayList<Any>()

        tokenParams.add("$itemFk")
        tokenParams.add(warehouseFk)
        return restClient.getItemCard("json","1",usuario, password, "application/json", tokenParams)
    }
    fun item_getSimilar(usuario:String,password:String,itemFk:String,warehouseFk:String,vshipped:String,vIsShowedByType:String) : Call<List<ItemProposal>> {
        var tokenParams = ArrayList<String>()

        tokenParams.add("$itemFk")
        tokenParams.add("$warehouseFk")
        tokenParams.add("$vshipped")
        tokenParams.add("$vIsShowedByType")

        return restClient.item_getSimilar("json","1",usuario, password, "application/json", tokenParams)
    }
    fun getItemPackingType(usuario: String,password:String) : Call<List<ItemPackingType>> {
        // The list stays empty, so only the credentials and fixed arguments are sent.
        var tokenParams = ArrayList<String>()

        return restClient.getItemPackingType("json","1",usuario, password, "application/json", tokenParams)
    }
    fun getItemPackingTypeSalix(token : String) : Call<List<ItemPackingType>> {

        return salixClient.get_ItemPackingType("application/json", token)
    }
    /**
     * Converts all four inputs to strings and sends them through restClient.itemTrash, the same
     * call that itemTrash below makes with native Int and Boolean values.
     */
    fun itemStockUpdate(usuario: String,password: String,itemFk : String, warehouseFk : String,newVisible : String,isTrash : String) : Call<Any>{
        var tokenParams = ArrayList<Any>()

        tokenParams.add("$itemFk")
        tokenParams.add("$warehouseFk")
        tokenParams.add("$newVisible")
        tokenParams.add("$isTrash")


        return restClient.itemTrash("json", "1", usuario, password, "application/json", tokenParams)



    }
    /**
     * Typed counterpart of itemStockUpdate, using the same call and the same order: itemFk,
     * warehouseFk, newVisible, isTrash.
     */
    fun itemTrash(usuario: String, password: String, itemFk: Int, warehouseFk: Int, newVisible: Int, isTrash: Boolean): Call<Any>{
        var tokenParams = ArrayList<Any>()

        tokenParams.add(itemFk)
        tokenParams.add(warehouseFk)
        tokenParams.add(newVisible)
        tokenParams.add(isTrash)

        return restClient.itemTrash("json", "1", usuario, password, "application/json", tokenParams)



    }
    fun updateGrouping(usuario: String,password: String,itemFk : Int,value : Int, warehouseFk : Int): Call<Any>{
        // The order is itemFk, value, warehouseFk, and updatePacking below builds the same order
        // in an ArrayList<Any>.
        var tokenParams= ArrayList<Int>()
        tokenParams.add(itemFk)
        tokenParams.add(value)
        tokenParams.add(warehouseFk)

        return restClient.updateGrouping("json", "1", usuario, password, "application/json", tokenParams)
    }
    fun updatePacking(usuario: String,password: String,itemFk : Int,value : Int,  warehouseFk : Int): Call<Any>{
        var tokenParams= ArrayList<Any>()
        tokenParams.add(itemFk)
        tokenParams.add(value)
        tokenParams.add(warehouseFk)

        return restClient.updatePacking("json", "1", usuario, password, "application/json", tokenParams)
    }
    fun updatePackingTypeSalix(token: String, itemFk: String, ItemPackingType:String) : Call<Any>{

        // itemPackingTypeSalix turns the packing type string into the request object, and itemFk
        // is passed to the call separately.
        val itemStems = itemPackingTypeSalix(ItemPackingType)

        return salixClient.update_ItemPackingType("application/json", token, itemFk, itemStems)
    }
    fun item_saveStems(usuario: String,password: String,itemFk : Int,value : Int) : Call<Any> {
        var tokenParams= ArrayList<Int>()

        tokenParams.add(itemFk)
        tokenParams.add(value)

        return restClient.item_saveStems("json", "1", usuario, password, "application/json", tokenParams)
    }
    /**
     * The return type is Call<Unit> rather than the Call<Any> used by the other update methods
     * here.
     */
    fun item_saveReference(usuario: String,password: String,itemFk : Int, value : Int) : Call<Unit> {
        var tokenParams= ArrayList<Int>()

        tokenParams.add(itemFk)
        tokenParams.add(value)

        return restClient.item_saveReference("json", "1", usuario, password, "application/json", tokenParams)

    }
    fun barcodes_edit(usuario: String,password: String,itemFk : String,value : String ,delete : String) : Call<Any>{
        var tokenParams= ArrayList<String>()

        // value is added before itemFk, the reverse of the parameter order, and delete comes last.
        tokenParams.add(value)
        tokenParams.add(itemFk)
        tokenParams.add(delete)
        return restClient.barcodes_edit("json", "1", usuario, password, "application/json", tokenParams)
    }
    fun barcodes_editSalix(token: String, itemFk: String,value: String) : Call<Any>{


        // itemBarCodeSalix combines itemFk and value into one request object, and no delete flag
        // is sent on this path.
        val itemBarCode = itemBarCodeSalix(itemFk,value)

        return salixClient.barcodes_edit("application/json", token, itemBarCode)
    }

    fun itemDiary(usuario: String, password: String, itemFk: String, warehouseFk: String): Call<List<ItemHistoricoVO>> {
        val tokenParams = ArrayList<String>()
        tokenParams.add("$itemFk")
        tokenParams.add("$warehouseFk")

        return restClient.itemDiary( "json", "1", usuario, password, "application/json", tokenParams)
    }
}
