/*
 * Runs item-card requests through GetItemCardUserCase and publishes each outcome on one of four
 * LiveData streams, so a fragment observes results instead of receiving return values. Each public
 * method builds a Retrofit Call from the use case, enqueues it, and in the callback turns success,
 * HTTP error or transport failure into a value object carrying an isError flag; nothing is thrown
 * to the caller. Reads publish to their own streams (card, similar proposals, packing types),
 * while every write method shares the single response stream, so an observer cannot tell which
 * write a given outcome belongs to. Most calls take a user and password, and the Salix variants
 * take a token instead. The calls have no required order, and each one is independent of the
 * others.
 */
package es.misavik.presentation.view.feature.articulo.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.misavik.domain.GetItemCardUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.articulo.model.ItemCardVO
import es.misavik.presentation.view.feature.articulo.model.ItemPackingType
import es.misavik.presentation.view.feature.articulo.model.ItemPackingTypeList
import es.misavik.presentation.view.feature.articulo.model.ItemProposal
import es.misavik.presentation.view.feature.articulo.model.ItemProposalList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context is not kept as a property; it is used only to build the use case below.
 */
class ItemCardViewModel(context: Context) : BaseViewModel() {

    /**
     * One use case instance serves every method here. Each method forwards its arguments with the
     * credentials or token first, then enqueues the Call the use case returns.
     */
    private val getItemCardUserCase: GetItemCardUserCase = GetItemCardUserCase(context)
    val version = "5.0.0"

    /**
     * The lazy delegate is held in its own field and the mutable property delegates to it, so the
     * MutableLiveData is created on first access. Every later read through either property returns
     * that same cached instance.
     */
    private val itemcardDelegate = lazy { MutableLiveData<ItemCardVO>() }
    private val mutableItemcard: MutableLiveData<ItemCardVO> by itemcardDelegate
    /**
     * Observers get a read-only view. Only the callbacks in this class can set a value.
     */
    val itemcard: LiveData<ItemCardVO>
        get() = mutableItemcard

    /**
     * Every write method publishes here, so when two writes overlap, this stream holds whichever
     * finished last. Observers that are inactive at that moment see only that latest value.
     */
    private val responseDelegate = lazy { MutableLiveData<ResponseItemVO>() }
    private val mutableResponse: MutableLiveData<ResponseItemVO> by responseDelegate
    val response: LiveData<ResponseItemVO>
        get() = mutableResponse

    /**
     * Both getItemPackingType and getItemPackingTypeSalix write to this stream. Whichever request
     * completes last decides what observers see.
     */
    private val itemspackinglistDelegate = lazy { MutableLiveData<ItemPackingTypeList>() }
    private val mutableItemspackinglist: MutableLiveData<ItemPackingTypeList> by itemspackinglistDelegate
    val itemspackinglist: LiveData<ItemPackingTypeList>
        get() = mutableItemspackinglist

    /**
     * Only item_getSimilar writes to this stream.
     */
    private val itemProposallistDelegate = lazy { MutableLiveData<ItemProposalList>() }
    private val mutableItemProposallist: MutableLiveData<ItemProposalList> by itemProposallistDelegate
    val itemProposallist: LiveData<ItemProposalList>
        get() = mutableItemProposallist


    /**
     * Errors arrive as an ItemCardVO with isError = true and errorMessage set, so observers must
     * check isError before reading card fields.
     */
    fun getItemCard(itemFk: String, warehouseFk: Int, user: String, password: String) {
        // The use case takes user and password before itemFk and warehouseFk, the reverse of this
        // method's own parameter order, so the two orders must be kept in step if either signature
        // changes.
        getItemCardUserCase.getItemCard(
            user, password, itemFk, warehouseFk
        ).enqueue(object : Callback<ItemCardVO> {

            // Retrofit calls onFailure when no HTTP response was obtained, for example on a
            // network error or a body that could not be converted. The throwable's message is
            // used, falling back to toString() when the message is null.
            override fun onFailure(call: Call<ItemCardVO>, t: Throwable) {
                // stems and itemCost are passed as null, so the error object carries no card data.
                mutableItemcard.value = ItemCardVO(
                    isError = true, stems = null, itemCost = null,
                    errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(
                call: Call<ItemCardVO>,
                response: Response<ItemCardVO>
            ) {
                // Retrofit leaves body() null for any non-2xx response, so HTTP errors take the
                // else branch with the reason phrase, for example "Not Found" for a 404. A 204 or
                // 205 reply also arrives with a null body and is reported the same way.
                if (response.body() != null) {
                    mutableItemcard.value = response.body()!!

                } else {
                    mutableItemcard.value = ItemCardVO(
                        isError = true, stems = null, itemCost = null,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                }
            }
        })
    }


    /**
     * Every filter arrives as a String and is forwarded unchanged after the credentials, in the
     * same order as here.
     */
    fun item_getSimilar(itemFk: String, warehouseFk: String, vShipped: String, vIsShowedByType: String, user: String, password: String) {
        getItemCardUserCase.item_getSimilar(
            user, password, itemFk, warehouseFk, vShipped, vIsShowedByType
        ).enqueue(object : Callback<List<ItemProposal>> {

            override fun onFailure(call: Call<List<ItemProposal>>, t: Throwable) {
                // A failure is delivered as a one-element list whose only entry has isError = true.
                // Observers must check the entries' error flag rather than treat the list as data.
                val arrayResponse: ArrayList<ItemProposal> = arrayListOf()
                arrayResponse.add(ItemProposal(isError=true,errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())))
                mutableItemProposallist.value = ItemProposalList(arrayResponse)
            }

            override fun onResponse(
                call: Call<List<ItemProposal>>,
                response: Response<List<ItemProposal>>
            ) {
                // A successful empty list is published as an empty ItemProposalList. Observers
                // therefore tell "no proposals" apart from an error by the absence of an entry
                // with isError set.
                if (response.body() != null) {
                    mutableItemProposallist.value = response.body()?.let { ItemProposalList(it) }
                } else {

                    val arrayResponse: ArrayList<ItemProposal> = arrayListOf()
                    // An HTTP error is published in the same single-entry shape as a transport
                    // failure, so observers handle both through one path.
                    arrayResponse.add(ItemProposal(isError=true,errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())))
                    mutableItemProposallist.value = ItemProposalList(arrayResponse)

                }
            }

        })
    }


    /**
     * This variant authenticates with a user and password. Its result handling matches
     * getItemPackingTypeSalix, and both publish to the same stream.
     */
    fun getItemPackingType(user: String, password: String) {
        getItemCardUserCase.getItemPackingType(
            user, password
        ).enqueue(object : Callback<List<ItemPackingType>> {

            // The failure is wrapped as a one-element list whose only entry has isError = true,
            // mirroring the proposal list above.
            override fun onFailure(call: Call<List<ItemPackingType>>, t: Throwable) {
                val arrayResponse: ArrayList<ItemPackingType> = arrayListOf()
                arrayResponse.add(ItemPackingType(isError=true,errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())))
                mutableItemspackinglist.value = ItemPackingTypeList(arrayResponse)
            }

            override fun onResponse(
                call: Call<List<ItemPackingType>>,
                response: Response<List<ItemPackingType>>
            ) {
                // A non-null body, including an empty list, is published as data.
                if (response.body() != null) {
                    mutableItemspackinglist.value = response.body()?.let { ItemPackingTypeList(it) }
                } else {
                    val arrayResponse: ArrayList<ItemPackingType> = arrayListOf()
                    arrayResponse.add(
                        ItemPackingType(
                            isError=true,
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())))
                    mutableItemspackinglist.value = ItemPackingTypeList(arrayResponse)
                }
            }

        })
    }


    /**
     * This is the token-authenticated counterpart of getItemPackingType. Only the request differs;
     * success and error values take the same shape on the same stream.
     */
    fun getItemPackingTypeSalix(token: String) {
        getItemCardUserCase.getItemPackingTypeSalix(
            token
        ).enqueue(object : Callback<List<ItemPackingType>> {

            override fun onFailure(call: Call<List<ItemPackingType>>, t: Throwable) {
                val arrayResponse: ArrayList<ItemPackingType> = arrayListOf()
                arrayResponse.add(ItemPackingType(isError=true,errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())))
                mutableItemspackinglist.value = ItemPackingTypeList(arrayResponse)
            }

            override fun onResponse(
                call: Call<List<ItemPackingType>>,
                response: Response<List<ItemPackingType>>
            ) {
                if (response.body() != null) {
                    mutableItemspackinglist.value = response.body()?.let { ItemPackingTypeList(it) }
                } else {
                    val arrayResponse: ArrayList<ItemPackingType> = arrayListOf()
                    arrayResponse.add(
                        ItemPackingType(
                            isError=true,
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())))
                    mutableItemspackinglist.value = ItemPackingTypeList(arrayResponse)
                }
            }

        })
    }


    /**
     * The use case receives user, password, itemFk, warehouseFk, newValue and isTrash in that
     * order. The outcome arrives on response, not on itemcard, so observers must refetch the card
     * to see the new state.
     */
    fun itemTrash(
        itemFk: Int, warehouseFk: Int, user: String,
        password: String, newValue: Int, isTrash: Boolean
    ) {
        getItemCardUserCase.itemTrash(
            user, password, itemFk, warehouseFk, newValue, isTrash
        ).enqueue(object : Callback<Any> {

            // On a transport failure, a message prefixed through getMessageFromAllResponse is
            // published with isError = true.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                mutableResponse.value = ResponseItemVO(
                    isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(
                call: Call<Any>,
                response: Response<Any>
            ) {

                // For write calls, success is judged only by the HTTP status; the body is ignored.
                // On success the reason phrase goes into errorMessage and isError stays false.
                if (!response.isSuccessful) {
                    mutableResponse.value = ResponseItemVO(
                        isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                } else {
                    mutableResponse.value = ResponseItemVO(
                        errorMessage = response.message(), isError = false
                    )
                }
            }
        })
    }


    /**
     * The use case takes value before warehouseFk, matching this method's own order once the
     * credentials are moved to the front. Success and failure are reported on response exactly as
     * in itemTrash.
     */
    fun updateGrouping(
        itemFk: Int, user: String,
        password: String, value: Int, warehouseFk: Int
    ) {
        getItemCardUserCase.updateGrouping(
            user, password, itemFk, value, warehouseFk
        ).enqueue(object : Callback<Any> {

            // The failure shape is shared with every other write method.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                mutableResponse.value = ResponseItemVO(
                    isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(
                call: Call<Any>,
                response: Response<Any>
            ) {

                if (!response.isSuccessful) {
                    mutableResponse.value = ResponseItemVO(
                        isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                } else {
                    mutableResponse.value = ResponseItemVO(
                        errorMessage = response.message(), isError = false
                    )
                }
            }
        })
    }


    /**
     * Parameters and outcome handling mirror updateGrouping. Only the use case call differs.
     */
    fun updatePacking(
        itemFk: Int, user: String,
        password: String, value: Int, warehouseFk: Int
    ) {
        getItemCardUserCase.updatePacking(
            user, password, itemFk, value, warehouseFk
        ).enqueue(object : Callback<Any> {

            // Transport failures publish isError = true with the throwable's message or its
            // toString().
            override fun onFailure(call: Call<Any>, t: Throwable) {
                mutableResponse.value = ResponseItemVO(
                    isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(
                call: Call<Any>,
                response: Response<Any>
            ) {

                if (!response.isSuccessful) {
                    mutableResponse.value = ResponseItemVO(
                        isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                } else {
                    mutableResponse.value = ResponseItemVO(
                        errorMessage = response.message(), isError = false
                    )
                }
            }
        })
    }


    /**
     * Authentication uses a token, and itemPackingType is sent as a String. Unlike the other
     * writes, a successful call reports the body's toString() in errorMessage, which is whatever
     * object the converter produced for the Any type, rather than the reason phrase.
     */
    fun updatePackingTypeSalix(
        token: String, itemFk: String, itemPackingType: String
    ) {
        getItemCardUserCase.updatePackingTypeSalix(
            token, itemFk, itemPackingType
        ).enqueue(object : Callback<Any> {

            // A transport failure is published in the same shape as in the other write methods.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                mutableResponse.value = ResponseItemVO(
                    isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(
                call: Call<Any>,
                response: Response<Any>
            ) {

                // Any non-2xx status counts as a failure here, whatever the body holds.
                if (!response.isSuccessful) {
                    mutableResponse.value = ResponseItemVO(
                        isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                } else {
                    mutableResponse.value = ResponseItemVO(
                        errorMessage = response.body()!!.toString(), isError = false
                    )
                }
            }
        })
    }


    /**
     * Parameters are forwarded as user, password, itemFk and value, with no warehouse. The outcome
     * follows the same status-only rule as the other writes.
     */
    fun item_saveStems(
        itemFk: Int, user: String,
        password: String, value: Int
    ) {
        getItemCardUserCase.item_saveStems(
            user, password, itemFk, value
        ).enqueue(object : Callback<Any> {

            // The failure message falls back to toString() when the throwable has no message.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                mutableResponse.value = ResponseItemVO(
                    isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(
                call: Call<Any>,
                response: Response<Any>
            ) {

                if (!response.isSuccessful) {
                    mutableResponse.value = ResponseItemVO(
                        isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                } else {
                    mutableResponse.value = ResponseItemVO(
                        errorMessage = response.message(), isError = false
                    )
                }
            }
        })
    }


    /**
     * The outcome arrives on response. On success, only isError = false is set.
     */
    fun item_saveReference(
        itemFk: Int, user: String,
        password: String, value: Int
    ) {
        // The Call is typed Unit, so any response body is discarded. Success is decided by the
        // HTTP status alone.
        getItemCardUserCase.item_saveReference(
            user, password, itemFk, value
        ).enqueue(object : Callback<Unit> {

            override fun onFailure(call: Call<Unit>, t: Throwable) {
                mutableResponse.value = ResponseItemVO(
                    isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(
                call: Call<Unit>,
                response: Response<Unit>
            ) {

                // Non-2xx statuses publish the reason phrase through getMessageFromAllResponse
                // with isError = true.
                if (!response.isSuccessful) {
                    mutableResponse.value = ResponseItemVO(
                        isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                } else {
                    // errorMessage is not passed, so it keeps whatever default ResponseItemVO
                    // declares.
                    mutableResponse.value = ResponseItemVO(
                        isError = false
                    )
                }
            }
        })
    }



    /**
     * The value and delete arguments are both Strings and are forwarded unchanged after itemFk.
     * The branch here tests for success first. On success, the reason phrase goes through
     * getMessageFromAllResponse; on failure, the raw reason phrase is published. This is the
     * reverse of how the other write methods build errorMessage.
     */
    fun barcodesEdit(itemFk: String, user: String, password: String,value: String,delete: String) {

        getItemCardUserCase.barcodes_edit(
            user, password, itemFk, value,delete
        ).enqueue(object : Callback<Any> {

            // A transport failure is reported on response like every other write.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                mutableResponse.value = ResponseItemVO(
                    isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(
                call: Call<Any>,
                response: Response<Any>
            ) {
                // A 2xx status sets isError = false, and any other status sets isError = true. The
                // body is not read in either case.
                if (response.isSuccessful) {
                    mutableResponse.value = ResponseItemVO(
                        isError = false,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                } else {
                    mutableResponse.value = ResponseItemVO(
                        errorMessage = response.message(),
                        isError = true
                    )
                }
            }
        })
    }


    /**
     * This is the token-authenticated barcode update, sending one barcode value for the item. Its
     * success branch reports the plain reason phrase, as the non-Salix writes do.
     */
    fun barcodesEditSalix(
        token: String, itemFk: String,barCodeValue: String
    ) {
        getItemCardUserCase.barcodes_editSalix(
            token, itemFk, barCodeValue
        ).enqueue(object : Callback<Any> {

            // Transport failures publish isError = true on the shared response stream.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                mutableResponse.value = ResponseItemVO(
                    isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(
                call: Call<Any>,
                response: Response<Any>
            ) {

                // Only the HTTP status decides the outcome; the body is ignored.
                if (!response.isSuccessful) {
                    mutableResponse.value = ResponseItemVO(
                        isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                } else {
                    mutableResponse.value = ResponseItemVO(
                        errorMessage = response.message()!!, isError = false
                    )
                }
            }
        })
    }




}
