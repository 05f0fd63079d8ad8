/*
 * Loads the departments that have mistakes through the use case's Retrofit call and publishes them
 * in mistakeDepartmentList. A response with a body publishes that list. A missing body or a failed
 * call publishes a one-entry placeholder list instead, so observers get a non-null value in every
 * case.
 */
package es.misavik.presentation.view.feature.workermistake.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.misavik.domain.GetWokerMistakeUSerCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.view.feature.workermistake.model.DepartmentMistake
import es.misavik.presentation.view.feature.workermistake.model.departmentMistakeList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WorkermistakeViewModel(context: Context) : BaseViewModel()  {

    private val getWorkerMistakeUserCase: GetWokerMistakeUSerCase = GetWokerMistakeUSerCase(context)

    /**
     * Created lazily on first access, either here or through the public getter.
     */
    private val _mistakeDepartmentList by lazy { MutableLiveData<departmentMistakeList>() }
    val mistakeDepartmentList: LiveData<departmentMistakeList> get() = _mistakeDepartmentList

     fun department_getHasMistake(
        usuario: String,
        password: String
    ) {
        // On Android, Retrofit runs enqueue callbacks on the main thread, which is why assigning
        // value directly is allowed here.
        getWorkerMistakeUserCase.department_getHasMistake(usuario, password).enqueue(object :
            Callback<List<DepartmentMistake>> {
            override fun onFailure(call: Call<List<DepartmentMistake>>, t: Throwable) {
                val dummyList = arrayListOf<DepartmentMistake>()
                dummyList.add(DepartmentMistake("0", ""))
                _mistakeDepartmentList.value = departmentMistakeList(dummyList)
            }

            override fun onResponse(
                call: Call<List<DepartmentMistake>>,
                response: Response<List<DepartmentMistake>>
            ) {
                // A response without a body ends in the same placeholder as a failed call, so
                // observers cannot tell the two apart.
                if (response.body() != null) {
                    _mistakeDepartmentList.value = response.body()?.let { departmentMistakeList(it) }
                } else {
                    val dummyList = arrayListOf<DepartmentMistake>()
                    dummyList.add(DepartmentMistake("0", ""))
                    _mistakeDepartmentList.value = departmentMistakeList(dummyList)
                }
            }

        })
    }
}
