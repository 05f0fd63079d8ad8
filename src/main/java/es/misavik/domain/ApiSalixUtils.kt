/*
 * Builds SalixService clients whose base URL comes from the base_urlSalix entry in the default
 * shared preferences. getApiService resolves that URL again on every call, so a changed preference
 * applies to the next client built. The default is written through ApiUtils.setDefaults, so both
 * helpers share one preferences file.
 */
package es.misavik.domain

import android.content.Context
import androidx.preference.PreferenceManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiSalixUtils {
    companion object {

        const val BASE_URL = "https://erp.example/api/"

        fun getApiService(context: Context): SalixService {
            val retrofit = Retrofit.Builder().baseUrl(getBaseUrlLocal(context))
                .addConverterFactory(GsonConverterFactory.create()).build()
            return retrofit.create(SalixService::class.java)
        }

        // Uses the stored URL, or stores and returns the default one when none is saved
        fun getBaseUrlLocal(context: Context): String {
            var baseUrl = getDefaults("base_urlSalix", context)
            if (baseUrl.isNullOrEmpty()) {
                ApiUtils.setDefaults("base_urlSalix", BASE_URL, context)
            } else {
                if (!baseUrl.contains("http")) baseUrl = "https://$baseUrl"
            }
            // Retrofit rejects a base URL that does not end in a slash, so stored values need a
            // trailing /.
            if (baseUrl.isNullOrEmpty()) return BASE_URL else return baseUrl
        }

        fun getDefaults(key: String, context: Context): String? {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null)
        }

    }
}
