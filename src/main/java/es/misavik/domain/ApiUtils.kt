/*
 * Builds MisavikService clients and holds the preference helpers that the other API helpers reuse.
 * getApiService resolves the base URL from the base_url preference on every call. It then wires an
 * OkHttp client with SilexInterceptor and fixed timeouts into a new Retrofit instance.
 * getBaseUrlLocal seeds the preference with the default on first use.
 */
package es.misavik.domain

import android.content.Context
import androidx.preference.PreferenceManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiUtils {
    companion object {
        const val BASE_URL = "https://web.example/"

        fun getApiService(context: Context): MisavikService {
            // Connects and writes time out after 10 seconds and reads after 40, so a response that
            // stalls longer fails the call instead of waiting indefinitely.
            val client =
                OkHttpClient.Builder().addInterceptor(SilexInterceptor(context)).connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS).readTimeout(40, TimeUnit.SECONDS).build()
            val retrofit = Retrofit.Builder().baseUrl(getBaseUrlLocal(context))
                .addConverterFactory(GsonConverterFactory.create()).client(client).build()
            return retrofit.create(MisavikService::class.java)

        }

        // Uses the stored URL, or stores and returns the default one when none is saved
        fun getBaseUrlLocal(context: Context): String {
            var baseUrl = getDefaults("base_url", context)
            // A missing value and an empty one both count as unset. The default is saved so that
            // later reads find it.
            if (baseUrl.isNullOrEmpty()) {
                setDefaults("base_url", BASE_URL, context)
            } else {
                if (!baseUrl.contains("http")) baseUrl = "https://$baseUrl"
            }
            if (baseUrl.isNullOrEmpty()) return BASE_URL else return baseUrl
        }

        fun setDefaults(key: String, value: String?, context: Context) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = preferences.edit()
            editor.putString(key, value)
            // apply() writes to disk asynchronously, but getDefaults sees the new value at once.
            // Passing a null value removes the key.
            editor.apply()
        }

        /**
         * Returns null when the key has never been stored.
         */
        fun getDefaults(key: String, context: Context): String? {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null)
        }

    }
}
