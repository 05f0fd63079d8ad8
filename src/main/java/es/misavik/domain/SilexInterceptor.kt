/*
 * OkHttp interceptor that adds credentials to a request that has no headers at all. Such a request
 * gets the aplicacion, version, user, pass and Content-Type headers, with user and pass read from
 * shared preferences on each request. A request that already carries any header passes through
 * unchanged.
 */
package es.misavik.domain

import android.content.Context

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class SilexInterceptor(private var context: Context) : okhttp3.Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val sp = context.getSharedPreferences("es.misavik.user.prefs", Context.MODE_PRIVATE)
        val original = chain.request()
        // The headers text is empty only when there are none, so a request with just Authorization
        // counts as having headers.
        val auth = original.headers().toString()

        return if (auth.length != 0) {
            chain.proceed(original)
        } else {
            val request = original.newBuilder()
                    .addHeader("aplicacion", "json")
                    .addHeader("version", "1")
                    .addHeader("user", sp.getString("user", null))
                    .addHeader("pass", sp.getString("password", null))
                    .addHeader("Content-Type", "application/json")
                    .build()

            chain.proceed(request)
        }
    }
}
