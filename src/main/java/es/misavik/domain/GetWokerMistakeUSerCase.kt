/*
 * Wraps the worker-mistake and collection endpoints as unstarted Retrofit calls, built on the
 * clients that RestClient creates at construction. Two routes run side by side. The restClient
 * calls take a user, a password and fixed format values. The salixClient calls take only a token,
 * which becomes the Authorization header. The caller must run each returned Call.
 */
package es.misavik.domain

import android.content.Context

import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.workermistake.model.DepartmentMistake
import es.misavik.presentation.view.feature.workermistake.model.MistakeWorkerType
import es.misavik.presentation.view.feature.workermistake.model.WorkerFromMistake

import retrofit2.Call

class GetWokerMistakeUSerCase(context: Context) : RestClient(context) {

    fun collectionGet(usuario: String, password: String): Call<List<CollectionVO>> {
        // These positional values match, in order, the aplicacion, version, user, pass and
        // Content-Type headers that SilexInterceptor adds.
        val vPath: Call<List<CollectionVO>> = restClient.collectionGet(
                "json",
                "1",
                usuario,
                password,
                "application/json"
        )
        return vPath
    }

    fun collectionGetSalix(token: String): Call<List<CollectionVO>> {
        val vPath: Call<List<CollectionVO>> =
            salixClient.getCollectionSalix(
                "application/json",
                token
            )
        return vPath
    }

    //Departamentos
    fun department_getHasMistake(usuario: String, password: String): Call<List<DepartmentMistake>> {
        val vPath: Call<List<DepartmentMistake>> = restClient.department_getHasMistake("json", "1", usuario, password, "application/json")
        return vPath
    }

    //Departamentos Salix
    fun department_getHasMistakeSalix(token: String): Call<List<DepartmentMistake>> {
        // No filter is passed, so the Salix call falls back to its default filter: only the id and
        // name of the department named INFORMATICA.
        val vPath: Call<List<DepartmentMistake>> = salixClient.department_getHasMistake("application/json", token)
        return vPath
    }

    //Tipo Error
    fun workerMistakeType_get(usuario: String, password: String): Call<List<MistakeWorkerType>> {
        val vPath = restClient.workerMistakeType_get(
                "json",
                "1",
                usuario,
                password,
                "application/json")
        return vPath
    }

    //Añadir Error al trabajador
    fun workerMistake_Add(usuario: String, password: String, vUserFk: String, vTypeFk: String): Call<Unit> {
        // Both keys go in one list, and the order of the adds fixes their position: user key
        // first, then type key.
        val list = ArrayList<String>()
        list.add(vUserFk)
        list.add(vTypeFk)
        val vPath: Call<Unit> = restClient.workerMistake_Add(
                "json",
                "1",
                usuario,
                password,
                "application/json",
                list
        )
        return vPath
    }

    //Trabajadores con errores
    fun worker_getFromHasMistake(usuario: String, password: String,department: String): Call<List<WorkerFromMistake>> {
        // A single department is still wrapped in a list, the same list form the other mistake
        // calls use.
        val list = ArrayList<String>()
        list.add(department)
        return restClient.worker_getFromHasMistake(
                "json",
                "1",
                usuario,
                password,
                "application/json",
                list
        )
    }

    /**
     * Uses the same list form as workerMistake_Add, with the expedition key in place of the user
     * key.
     */
    fun expeditionMistake_add(usuario: String, password: String, vExpeditionFk: String, vTypeFk: String): Call<Unit> {
        val list = ArrayList<String>()
        list.add(vExpeditionFk)
        list.add(vTypeFk)
        return restClient.expeditionMistake_add(
                "json",
                "1",
                usuario,
                password,
                "application/json",
                list
        )
    }

    /**
     * Expedition mistake types are read into the same MistakeWorkerType model as worker mistake
     * types.
     */
    fun expeditionMistakeType_get(usuario: String, password: String): Call<List<MistakeWorkerType>> {
        val vPath =    restClient.expeditionMistakeType_get(
                "json",
                "1",
                usuario,
                password,
                "application/json"
        )
        return vPath
    }
}
