/*
 * Sets up app-wide services when the process starts: onCreate starts Koin with the view-model
 * module, then builds a RestClient and keeps its two service clients in lateinit fields. Those
 * fields throw if read before onCreate has run. prefs gives an editor on a private preferences
 * file.
 */
package es.misavik

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import es.misavik.di.viewModelModule
import es.misavik.domain.RestClient
import es.misavik.domain.SalixService
import es.misavik.domain.MisavikService
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

class MobileApplication: Application() {

    @get:JvmName("getUserId_2")
    var userId: Int? = null

    protected val PREFS_USER = "es.misavik.user.prefs"

    lateinit var salix: SalixService

    lateinit var silex: MisavikService

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@MobileApplication)
            loadKoinModules(listOf(viewModelModule))
        }

        val restClient = RestClient(this@MobileApplication)
        this.silex = restClient.restClient
        this.salix = restClient.salixClient
    }

    /**
     * Each read creates a new editor, so edits must be applied or committed on the same instance
     * that made them.
     */
    val prefs: SharedPreferences.Editor
        get() {
            val prefs =
                getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE)
            return prefs.edit()
        }
}
