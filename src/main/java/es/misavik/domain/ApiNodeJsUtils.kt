/*
 * Builds a NodeJsService client with Gson conversion against a fixed base URL and OkHttp's default
 * settings. Each call creates a new Retrofit instance.
 */
package es.misavik.domain

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiNodeJsUtils {
    companion object {
        const val BASE_URL = "http://10.1.4.72:7777/"

        fun getApiService(): NodeJsService {
            val retrofit =
                Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).build()
            return retrofit.create(NodeJsService::class.java)
        }
    }
}
