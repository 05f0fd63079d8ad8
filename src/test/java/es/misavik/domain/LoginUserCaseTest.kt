/*
 * Exercises the login use case against a stub server. Setup points both saved base URLs at the
 * stub before the use case is built, so its calls reach it. A good login must yield a token that
 * the stub maps back to the same user, and the sector call must match the stub's record for that
 * user's sector; a wrong password must come back as a 401.
 */
package es.misavik.domain

import android.app.Application
import androidx.preference.PreferenceManager
import es.misavik.stubs.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Plain Application until MobileApplication is in the build.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginUserCaseTest {
    private lateinit var server: StubServer
    private lateinit var login: GetLoginUserCase

    @Before
    fun setUp() {
        server = StubServer(0).start()
        val context = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so both URLs are already stored when the use case is built
        // on the next line.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("base_url", server.baseUrl).putString("base_urlSalix", server.baseUrl).commit()
        login = GetLoginUserCase(context)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun goodLoginGetsTokenAndSector() {
        // execute runs the Retrofit call synchronously on the test thread, so the answer can be
        // asserted at once.
        val answer = login.salixLogin("picker", "picker").execute()
        assertTrue(answer.message(), answer.isSuccessful)
        assertEquals("picker", server.store.workerByToken(answer.body()!!.token)?.user)

        val sector = login.worker_getSector("picker", "picker").execute().body()!!
        // The expected sector comes from the stub's own data: the picker worker's sectorFk selects
        // it, so the check follows whatever the stub store holds.
        val expected = server.store.sectors.first { it.id == server.store.workers.first { w -> w.user == "picker" }.sectorFk }
        assertEquals(expected.id, sector.id)
        assertEquals(expected.description, sector.description)
        assertEquals(expected.warehouseFk, sector.warehouseFk)
    }

    @Test
    fun wrongPasswordGetsUnauthorized() {
        val answer = login.salixLogin("picker", "wrong").execute()
        assertEquals(401, answer.code())
        // The 401's reason phrase is expected to carry "Unauthorized".
        assertTrue(answer.message(), answer.message().contains("Unauthorized"))
    }
}
