/*
 * Builds the server requests for a collection, picking and sale-tracking workflow. Two clients are
 * used: restClient takes a user, a password and the fixed arguments "json", "1" and
 * "application/json", and salixClient takes a token. Most methods copy their string arguments, in
 * a fixed order, into a positional ArrayList and pass it as the last argument. The position of
 * each value in that list is what the server reads, so reordering the add calls changes the
 * meaning of the request. The Salix methods send typed bodies or plain arguments instead. No state
 * is kept here between calls.
 */
package es.misavik.domain

import android.content.Context

import es.misavik.presentation.view.feature.collection.SalixSaleQuantity
import es.misavik.presentation.view.feature.collection.listSaleSalix
import es.misavik.presentation.view.feature.collection.saleSalix
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.sacador.model.MistakeTypeVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyVO

import kotlin.Unit

import retrofit2.Call

/**
 * Each method wraps one server call and returns an unexecuted Retrofit Call, so nothing is sent
 * until the caller runs execute() or enqueue().
 */
class GetSacadorControladorUserCase (context: Context) : RestClient(context) {

    /**
     * Sends collectionFk, sectorFk, print and type, in that order, to collection_getTickets. The
     * parameters are non-null Strings, so orEmpty returns each value unchanged.
     */
    fun collectionTicketGet(usuario: String, password: String, collectionFk: String, sectorFk: String, print: String,
                              type: String): Call<CollectionVO> {
        // apply fills the list and also hands it to the block. Because also is inline, the return
        // inside it leaves the whole function with the Call.
        ArrayList<String>().apply {
            add(collectionFk.orEmpty())
            add(sectorFk.orEmpty())
            add(print.orEmpty())
            add(type.orEmpty())
        }.also {
            // restClient!! throws NullPointerException at call time if restClient is null, so no
            // Call is returned. The same holds for every restClient method below.
            return restClient!!.collection_getTickets("json", "1", usuario, password, "application/json", it
            )
        }

    }

    /**
     * Builds the same four-element list as collectionTicketGet but targets collection_get, so the
     * two return the same CollectionVO type from different endpoints.
     */
    fun collection_get(usuario: String, password: String, collectionFk: String, sectorFk: String, print: String,
                              type: String): Call<CollectionVO> {
        ArrayList<String>().apply {
            add(collectionFk.orEmpty())
            add(sectorFk.orEmpty())
            add(print.orEmpty())
            add(type.orEmpty())
        }.also {
            return restClient!!.collection_get("json", "1", usuario, password, "application/json", it
            )
        }
    }


    /**
     * Sends a one-element list holding only collectionFk. The Call yields the response body as a
     * String.
     */
    fun ticket_checkFullyControlled(usuario: String, password: String, collectionFk: String): Call<String> {
        ArrayList<String>().apply {
            add(collectionFk.orEmpty())
        }.also {
            return restClient!!.ticket_checkFullyControlled("json", "1", usuario, password, "application/json", it
            )
        }
    }

    /**
     * Sends a one-element list holding ticketFk. The Call yields a Boolean.
     */
    fun ticket_isOutClosureZone(usuario: String, password: String, ticketFk: String): Call<Boolean> {
        ArrayList<String>().apply {
            add(ticketFk.orEmpty())
        }.also {
            return restClient!!.ticket_isOutClosureZone("json", "1", usuario, password, "application/json", it
            )
        }
    }

    /**
     * Sends collectionFk as the only list element. The Call yields the response as a String.
     */
    fun collection_getUncheckedTicket(usuario: String, password: String, collectionFk: String): Call<String> {
        ArrayList<String>().apply {
            add(collectionFk.orEmpty())
        }.also {
            return restClient!!.collection_getUncheckedTicket("json", "1", usuario, password, "application/json", it
            )
        }
    }

    /**
     * Sends no list at all, only the credentials and the fixed arguments.
     */
    fun collection_assign(usuario: String, password: String): Call<String> {

        return restClient!!.collection_assign("json", "1", usuario, password, "application/json")


    }

    /**
     * Sends two elements, sectorFk first and carros second.
     */
    fun collectionNew(usuario: String, password: String, sectorFk: String, carros: String): Call<String> {
        ArrayList<String>().apply {
            add(sectorFk.orEmpty())
            add(carros.orEmpty())
        }.also {
            return restClient!!.collectionNew("json", "1", usuario, password, "application/json", it
            )
        }

    }

    /**
     * Uses the same restClient.collectionNew as collectionNew. The only difference is tagtype
     * appended as a third element, for example ["5", "2", "tag"] instead of ["5", "2"].
     */
    fun collectionNewSmarttag(
        usuario: String,
        password: String,
        sectorFk: String,
        carros: String,
        tagtype: String
    ): Call<String> {
        ArrayList<String>().apply {
            add(sectorFk.orEmpty())
            add(carros.orEmpty())
            add(tagtype.orEmpty())
        }.also {
            return restClient!!.collectionNew("json", "1", usuario, password, "application/json", it
            )
        }

    }

    /**
     * Takes user and password. collectionGetSalix below takes a token instead, and both return
     * Call<List<CollectionVO>>, so either can feed the same result handling.
     */
    fun collectionGet(usuario: String, password: String): Call<List<CollectionVO>> {

        return restClient!!.collectionGet("json", "1", usuario, password, "application/json")

    }
    /**
     * Passes the content type first and the token second, with no list.
     */
    fun collectionGetSalix(token: String): Call<List<CollectionVO>> {

        return salixClient.getCollectionSalix("application/json", token)
    }


    /**
     * List order: saleFk, vOriginalQuantity, vStateFk, vIsChecked, vBuyFk.
     */
    fun saleTrackingReplace(
        usuario: String,
        password: String,
        saleFk: String,
        vOriginalQuantity: String,
        vStateFk: String,
        vIsChecked: String,
        vBuyFk: String
    ): Call<Any> {

        ArrayList<String>().apply {
            add(saleFk.orEmpty())
            add(vOriginalQuantity.orEmpty())
            add(vStateFk.orEmpty())
            add(vIsChecked.orEmpty())
            add(vBuyFk.orEmpty())
        }.also {
            return restClient!!.saleTrackingReplace("json", "1", usuario, password, "application/json", it)
        }

    }


    /**
     * The first five elements match saleTrackingReplace. vItemShelvingFk and vQuantity follow at
     * positions six and seven, giving a seven-element list.
     */
    fun saleTracking_mark(
        usuario: String,
        password: String,
        saleFk: String,
        vOriginalQuantity: String,
        vStateFk: String,
        vIsChecked: String,
        vBuyFk: String,
        vItemShelvingFk: String,
        vQuantity: String
    ): Call<Any> {

        ArrayList<String>().apply {
            add(saleFk.orEmpty())
            add(vOriginalQuantity.orEmpty())
            add(vStateFk.orEmpty())
            add(vIsChecked.orEmpty())
            add(vBuyFk.orEmpty())
            add(vItemShelvingFk.orEmpty())
            add(vQuantity.orEmpty())
        }.also {
            return restClient!!.saleTracking_mark("json", "1", usuario, password, "application/json", it)
        }

    }


    /**
     * Sends shelvingFk, quantity and itemFk. The Call yields a list of PlacementSupplyVO.
     */
    fun itemPlacementSupplyAiming(usuario: String, password: String, shelvingFk: String, quantity: String, itemFk: String): Call<List<PlacementSupplyVO>> {
        ArrayList<String>().apply {
            add(shelvingFk.orEmpty())
            add(quantity.orEmpty())
            add(itemFk.orEmpty())
        }.also {
            return restClient!!.itemPlacementSupplyAiming("json", "1", usuario, password, "application/json", it
            )
        }


    }


    /**
     * itemShelvingFk comes first and saleFk second, with quantity third.
     */
    fun itemShelvingSaleSupplyAdd(usuario: String, password: String, itemShelvingFk: String, saleFk: String, quantity: String): Call<Any> {
        ArrayList<String>().apply {
            add(itemShelvingFk.orEmpty())
            add(saleFk.orEmpty())
            add(quantity.orEmpty())
        }.also {
            return restClient!!.itemShelvingSaleSupplyAdd("json", "1", usuario, password, "application/json", it
            )
        }


    }


    /**
     * Same layout as itemShelvingSaleSupplyAdd, except that the second element is
     * itemPlacementSupplyFk instead of saleFk.
     */
    fun itemShelvingPlacementSupplyAdd(usuario: String, password: String, itemShelvingFk: String, itemPlacementSupplyFk: String, quantity: String): Call<Any> {
        ArrayList<String>().apply {
            add(itemShelvingFk.orEmpty())
            add(itemPlacementSupplyFk.orEmpty())
            add(quantity.orEmpty())
        }.also {
            return restClient!!.itemShelvingPlacementSupplyAdd("json", "1", usuario, password, "application/json", it
            )
        }


    }




    /**
     * Sends collectionFk and then sectorFk.
     */
    fun collectionStickerPrint(usuario: String, password: String, collectionFk: String, sectorFk: String): Call<Any> {
        ArrayList<String>().apply {
            add(collectionFk.orEmpty())
            add(sectorFk.orEmpty())
        }.also {
            return restClient!!.collectionStickerPrint("json", "1", usuario, password, "application/json", it
            )
        }


    }

    /**
     * Sends ticketFk and then usedShelves. The Call is typed Void, so there is no body to read
     * from the response.
     */
    fun ticketCollection_setUsedShelves(usuario: String, password: String, ticketFk: String, usedShelves: String): Call<Void> {
        ArrayList<String>().apply {
            add(ticketFk.orEmpty())
            add(usedShelves.orEmpty())
        }.also {
            return restClient!!.ticketCollection_setUsedShelves("json", "1", usuario, password, "application/json", it
            )
        }


    }

    /**
     * Sends vSelf and then vPacking. The Call is typed Void.
     */
    fun item_updatePackingShelve(usuario: String, password: String, vSelf: String, vPacking: String): Call<Void> {
        ArrayList<String>().apply {
            add(vSelf.orEmpty())
            add(vPacking.orEmpty())
        }.also {
            return restClient!!.item_updatePackingShelve("json", "1", usuario, password, "application/json", it
            )
        }


    }

    /**
     * Sends saleGroupFk as the only element. The Call is typed Void.
     */
    fun saleTracking_add(usuario: String, password: String, saleGroupFk: String): Call<Void> {
        ArrayList<String>().apply {
            add(saleGroupFk.orEmpty())
        }.also {
            return restClient!!.saleTracking_add("json", "1", usuario, password, "application/json", it
            )
        }


    }

    /**
     * List order: itemFk, quantityFk, ticketFk, warehouseFk.
     */
    fun collectionAddItem(usuario: String, password: String, itemFk: String, quantityFk: String, ticketFk: String, warehouseFk: String): Call<Any> {
        ArrayList<String>().apply {
            add(itemFk.orEmpty())
            add(quantityFk.orEmpty())
            add(ticketFk.orEmpty())
            add(warehouseFk.orEmpty())
        }.also {
            return restClient!!.collectionAddItem("json", "1", usuario, password, "application/json", it
            )
        }


    }


    /**
     * Here originalQuantity is the third element, after quantity.
     */
    fun saleMove(usuario: String, password: String, saleFk: String, quantity: String, originalQuantity: String): Call<Any> {
        ArrayList<String>().apply {
            add(saleFk.orEmpty())
            add(quantity.orEmpty())
            add(originalQuantity.orEmpty())
        }.also {
            return restClient!!.saleMove("json", "1", usuario, password, "application/json", it
            )
        }


    }

    /**
     * Here originalQuantity is the last of five elements, after type and warehouseFk. This differs
     * from saleMove, so the two methods cannot share the same positional list.
     */
    fun collectionMissingTrash(usuario: String, password: String, saleFk: String, quantity: String, type: String, warehouseFk: String, originalQuantity: String): Call<Any> {
        ArrayList<String>().apply {
            add(saleFk.orEmpty())
            add(quantity.orEmpty())
            add(type.orEmpty())
            add(warehouseFk.orEmpty())
            add(originalQuantity.orEmpty())
        }.also {
            return restClient!!.collectionMissingTrash("json", "1", usuario, password, "application/json", it
            )
        }


    }


    /**
     * Sends saleFk as the only element.
     */
    fun saleTrackingDel(usuario: String, password: String, saleFk: String): Call<Any> {
        ArrayList<String>().apply {
            add(saleFk.orEmpty())
        }.also {
            return restClient!!.saleTrackingDel("json", "1", usuario, password, "application/json", it
            )
        }


    }

    /**
     * Sends saleFk as the only element. The Call is typed kotlin.Unit, which is imported
     * explicitly.
     */
    fun itemShelving_updateFromSale(usuario: String, password: String, saleFk: String): Call<Unit> {
        ArrayList<String>().apply {
            add(saleFk.orEmpty())
        }.also {
            return restClient!!.itemShelving_updateFromSale("json", "1", usuario, password, "application/json", it
            )
        }

    }

    /**
     * Sends ticketFk and then state.
     */
    fun ticket_setState(usuario: String, password: String, ticketFk: String, state: String): Call<Unit> {
        ArrayList<String>().apply {
            add(ticketFk.orEmpty())
            add(state.orEmpty())
        }.also {
            return restClient!!.ticket_setState("json", "1", usuario, password, "application/json", it
            )
        }

    }

    /**
     * Sends buyFk and then message.
     */
    fun debug_add(usuario: String, password: String, buyFk: String, message: String): Call<Unit> {
        ArrayList<String>().apply {
            add(buyFk.orEmpty())
            add(message.orEmpty())
        }.also {
            return restClient!!.debug_add("json", "1", usuario, password, "application/json", it
            )
        }

    }


    /**
     * Sends the code as a one-element list. getIdFromCodeSalix below instead passes the barcode
     * directly as an argument with a token, and both yield a String.
     */
    fun getIdFromCode(usuario: String, password: String, code: String): Call<String> {
        ArrayList<String>().apply {
            add(code.orEmpty())
        }.also {
            return restClient!!.getIdFromCode("json", "1", usuario, password, "application/json", it
            )
        }


    }
    fun getIdFromCodeSalix(token: String, barCodeValue: String): Call<String> {
        return salixClient.barcodes_toitem("application/json", token, barCodeValue)
    }



    /**
     * Sends saleFk and then quantity. collectionIncreaseQuantitySalix sends the same two values as
     * a typed body instead.
     */
    fun collectionIncreaseQuantity(usuario: String, password: String, saleFk: String, quantity: String): Call<Any> {
        ArrayList<String>().apply {
            add(saleFk.orEmpty())
            add(quantity.orEmpty())
        }.also {
            return restClient!!.collectionIncreaseQuantity("json", "1", usuario, password, "application/json", it
            )
        }


    }

    /**
     * saleFk and quantity are parsed with toInt, so a non-numeric value such as "12a" throws
     * NumberFormatException before any Call exists. ticketFk stays a String and is passed as its
     * own argument.
     */
    fun transferSalesSalix(token: String, ticketFk: String, saleFk: String, quantity: String): Call<Any> {


        // Starts from an empty list and adds exactly one sale. For saleFk "345" and quantity "2",
        // sales holds one saleSalix(345, 2).
        val salixSale = listSaleSalix(ArrayList()).apply {
            sales.add(
                saleSalix(
                    saleFk.toInt(),
                    quantity.toInt()
                )
            )
        }
        return salixClient.transferSalesSalix("json", "1", token, "application/json", ticketFk, salixSale)
    }
    /**
     * Parses both values with toInt into a SalixSaleQuantity body, with the same
     * NumberFormatException on non-numeric input.
     */
    fun collectionIncreaseQuantitySalix(token: String, saleFk: String, quantity: String): Call<Any> {
        return salixClient.collectionIncreaseQuantitySalix("json", "1", token, "application/json", SalixSaleQuantity(saleFk.toInt(), quantity.toInt()))
    }



    /**
     * vUserFk is sent as the second list element and is independent of the usuario credential.
     * vTypeFk is third.
     */
    fun saleMistakeAdd(usuario: String, password: String, vSaleFk : String, vUserFk : String, vTypeFk : String): Call<Any> {
        ArrayList<String>().apply {
            add(vSaleFk.orEmpty())
            add(vUserFk.orEmpty())
            add(vTypeFk.orEmpty())
        }.also {
            return restClient!!.saleMistakeAdd("json", "1", usuario, password, "application/json", it
            )
        }


    }

    /**
     * Sends only the credentials and the fixed arguments. The Call yields a list of MistakeTypeVO.
     */
    fun mistakeType(usuario: String, password: String): Call<List<MistakeTypeVO>> {


        return restClient!!.mistakeType("json", "1", usuario, password, "application/json")
    }



    }
