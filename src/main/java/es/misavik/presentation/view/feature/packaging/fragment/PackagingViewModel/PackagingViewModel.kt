package es.misavik.presentation.view.feature.packaging.fragment.PackagingViewModel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.misavik.domain.GetInventaryUserCase
import es.misavik.domain.GetPackagingUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.inventario.model.InventaryListVO
import es.misavik.presentation.view.feature.packaging.model.EntrySalix
import es.misavik.presentation.view.feature.packaging.model.ItemSupplier
import es.misavik.presentation.view.feature.packaging.model.Supplier
import es.misavik.presentation.view.feature.packaging.model.SupplierList
import es.misavik.presentation.view.feature.packaging.model.itemSupplierList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every request reports through a LiveData, not a separate error channel. A failure arrives as a
 * value with isError true and the text in errorMessage, so observers must check isError.
 */
class PackagingViewModel(context: Context) : BaseViewModel() {
    private val getInventaryUserCase = GetInventaryUserCase(context)
    private val getPackagingUserCase = GetPackagingUserCase(context)


    private val _inventaryList: MutableLiveData<InventaryListVO> by lazy { MutableLiveData<InventaryListVO>() }
    private val _itemSupplierList: MutableLiveData<itemSupplierList> by lazy { MutableLiveData<itemSupplierList>() }
    private val _supplierList: MutableLiveData<SupplierList> by lazy { MutableLiveData<SupplierList>() }
    private val _entry: MutableLiveData<EntrySalix> by lazy { MutableLiveData<EntrySalix>() }
    private val _response: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }

    val inventaryList: LiveData<InventaryListVO>
        get() = _inventaryList

    val itemSupplierList: LiveData<itemSupplierList>
        get() = _itemSupplierList

    val supplierList: LiveData<SupplierList>
        get() = _supplierList

    val entry: LiveData<EntrySalix>
        get() = _entry

    val response: LiveData<ResponseItemVO>
        get() = _response

    /**
     * Fetches the supplier list with the session token. Any failure becomes a SupplierList holding
     * exactly one Supplier with isError true, so a consumer that walks the list has to skip error
     * entries rather than treat them as suppliers.
     */
    fun getSuppliers(token: String) {
        val resp: Call<List<Supplier>> =
                getPackagingUserCase.getSuppliers(token)

        resp.enqueue(object :
                Callback<List<Supplier>> {
            override fun onFailure(call: Call<List<Supplier>>, t: Throwable) {
                // On a network failure, t.message is used when present, falling back to
                // t.toString() when the throwable carries no message.
                _supplierList.value =SupplierList(listOf(
                        Supplier(isError = true,
                                errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))))
            }

            override fun onResponse(call: Call<List<Supplier>>, response: Response<List<Supplier>>) {
                // A non-null body is published as is, so an empty server list yields an empty
                // SupplierList and not an error.
                if (response.body() != null) {
                    _supplierList.value = response.body()?.let { SupplierList(it) }
                } else{
                    // Retrofit leaves the body null for non-2xx replies and for empty bodies, and
                    // response.message() then holds the HTTP reason phrase.
                    _supplierList.value =SupplierList(listOf(Supplier(isError = true,
                                errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))))
                }
            }
        })
    }

    /**
     * Follows the same success and error pattern as getSuppliers, but it authenticates with
     * usuario and password instead of a token, and it publishes into itemSupplierList.
     */
    fun supplier_getItems(usuario: String, password: String, supplierFk: String) {
        val resp: Call<List<ItemSupplier>> =
                getPackagingUserCase.supplier_getItems(usuario, password, supplierFk)

        resp.enqueue(object :
                Callback<List<ItemSupplier>> {
            override fun onFailure(call: Call<List<ItemSupplier>>, t: Throwable) {
                _itemSupplierList.value= itemSupplierList(listOf(ItemSupplier(isError = true,
                                errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))))
            }

            override fun onResponse(call: Call<List<ItemSupplier>>, response: Response<List<ItemSupplier>>) {
                if (response.body() != null) {
                    // Wraps the returned items in itemSupplierList; a null body falls to the else
                    // branch below and yields a one-item error list.
                    _itemSupplierList.value =  response.body()?.let { itemSupplierList(it) }
                } else  _itemSupplierList.value= itemSupplierList(listOf(ItemSupplier(isError = true,
                                errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))))
            }
        })
    }

    /**
     * Posts the given entry and publishes the EntrySalix the server returns, not the object that
     * was sent. On failure it publishes a fresh EntrySalix with only isError and errorMessage set.
     */
    fun entry_addSalix(token: String, entry: EntrySalix) {
        getPackagingUserCase.Entries(token, entry).enqueue(object : Callback<EntrySalix> {
            override fun onFailure(call: Call<EntrySalix>, t: Throwable) {
                _entry.value = EntrySalix(isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<EntrySalix>, response: Response<EntrySalix>) {
                if (response.body() != null) {
                    _entry.value = response.body()

                } else{
                    _entry.value = EntrySalix(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))

                }
            }
        })
    }
}
