/*
 * Groups login, device, version and worker lookups into methods that return unexecuted Retrofit
 * Calls. Most go through restClient with usuario and password and the same fixed leading
 * arguments, and some add an ordered tokenParams list. salixLogin and sendChekingPresence instead
 * send a request body to salixClient, and the second is authenticated by a token rather than by
 * credentials. The code here imposes no call order between these methods.
 */
package es.misavik.domain

import android.content.Context

import es.misavik.presentation.view.feature.ajustes.model.Printers
import es.misavik.presentation.view.feature.ajustes.model.SectorItemVO
import es.misavik.presentation.view.feature.login.model.LoginDevice
import es.misavik.presentation.view.feature.login.model.LoginSalixVO
import es.misavik.presentation.view.feature.login.model.SalixMessageVO
import es.misavik.presentation.view.feature.login.model.versionApp

import retrofit2.Call

class GetLoginUserCase (context: Context): RestClient(context) {

    fun device_checkLogin(usuario: String,password: String,android_id:String) : Call<LoginDevice>{
        var tokenParams = ArrayList<String>()

        // usuario is sent twice: once as the credential and once as the first list value, ahead of
        // android_id.
        tokenParams.add(usuario)
        tokenParams.add(android_id)

        return restClient.device_checkLogin("json","1",usuario, password, "application/json",tokenParams)
    }
    /**
     * Returns Call<Void>, so a successful response carries no body to read.
     */
    fun deviceLog_add(usuario: String, password: String, app: String, versionApp: String, android_id: String) : Call<Void>{
        var tokenParams = ArrayList<String>()

        tokenParams.add(app)
        tokenParams.add(versionApp)
        tokenParams.add(android_id)

        return restClient.deviceLog_add("json","1",usuario, password, "application/json",tokenParams)
    }
    fun salixLogin(usuario: String, password: String) : Call<LoginSalixVO> {

        // Credentials travel inside a LoginSalixVO body, and the response is typed as LoginSalixVO
        // too.
        return salixClient.login("application/json", LoginSalixVO(usuario,password))
    }
    fun sendChekingPresence(token: String,workerId : Int, message: String) : Call<Boolean> {
        return salixClient.sendChekingPresence("application/json", token, SalixMessageVO(workerId,message))
    }


    fun checkVersion(usuario: String,password: String,nameApp:String): Call<versionApp>{
        var tokenParams = ArrayList<String>()
        tokenParams.add(nameApp)

        return restClient.getVersion("json","1",usuario,password,"application/json",tokenParams)
    }
    /**
     * This method and the three below send no list, only the credentials and the fixed arguments.
     */
    fun worker_getSector(usuario: String,password: String) : Call<SectorItemVO>{

        return restClient.worker_getSector("json", "1", usuario, password, "application/json")
    }
    fun operator_getNumberOfWagons(usuario: String,password: String) : Call<Int>{

        return restClient.operator_getNumberOfWagons("json", "1", usuario, password, "application/json")
    }
    fun operator_add(usuario: String,password: String) : Call<Any>{

        return restClient.operator_add("json", "1", usuario, password, "application/json")
    }
    fun worker_getPrinter(usuario: String,password: String) : Call<List<Printers>>{

        return restClient.worker_getPrinter("json", "1", usuario, password, "application/json")
    }
}
