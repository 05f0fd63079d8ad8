/*
 * Builds a SalixServiceSend client with Gson conversion. It resolves its base URL through
 * ApiSalixUtils.getBaseUrlLocal, so it follows the same stored base_urlSalix setting.
 */
package es.misavik.domain

import android.content.Context
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiSalixUtilsSend {
    companion object {
        const val BASE_URL = "https://erp.example/api/"

        fun getApiService(
            context: Context
        ): SalixServiceSend {
            val retrofit = Retrofit.Builder().baseUrl(ApiSalixUtils.getBaseUrlLocal(context)).addConverterFactory(GsonConverterFactory.create()).build()
            return retrofit.create(SalixServiceSend::class.java)
        }
    }
}
