/*
 * Checks, under Robolectric with a plain Application, how ApiUtils resolves the base URL from
 * default shared preferences. With nothing saved, the default is returned and also written back
 * under "base_url". A saved URL without a scheme comes back with https prepended, while one
 * already starting with http is returned unchanged.
 */
package es.misavik.domain

import android.app.Application
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiUtilsTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun noSavedUrlStoresAndUsesTheDefault() {
        assertEquals(ApiUtils.BASE_URL, ApiUtils.getBaseUrlLocal(context))
        assertEquals(ApiUtils.BASE_URL, PreferenceManager.getDefaultSharedPreferences(context).getString("base_url", null))
    }

    @Test
    fun urlWithoutSchemeGetsHttps() {
        ApiUtils.setDefaults("base_url", "silex.local:8080/", context)
        assertEquals("https://silex.local:8080/", ApiUtils.getBaseUrlLocal(context))
        ApiUtils.setDefaults("base_url", "http://127.0.0.1:9000/", context)
        assertEquals("http://127.0.0.1:9000/", ApiUtils.getBaseUrlLocal(context))
    }
}
