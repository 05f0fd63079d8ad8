/*
 * Checks that AjustesViewModel, taken from Koin, delivers stub-server answers through its
 * LiveData. A successful call lands as a non-error response carrying the body text. A rejected
 * login lands as an error whose message is the server's text with the callback name appended.
 * Setup points both saved base URLs at the stub, and teardown stops Koin so that no Koin context
 * carries into the next test, then closes the server.
 */
package es.misavik.presentation.view.feature.ajustes.fragment

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import es.misavik.stubs.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AjustesViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer(0).start()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("base_url", server.baseUrl).putString("base_urlSalix", server.baseUrl).commit()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun viewModel(): AjustesViewModel = KoinJavaComponent.get(AjustesViewModel::class.java)

    /**
     * Idles the main looper so that work queued on it can set the value, polling until the value
     * is set or ten seconds pass; after that, !! throws on a value that is still null.
     */
    private fun <T> await(data: LiveData<T>): T {
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value!!
    }

    @Test
    fun serverAnswerReachesTheLiveData() {
        val vm = viewModel()
        vm.worker_isF11Allowed("picker", "picker")
        // worker_isF11Allowed answers for the picker through workerAllowedResponse with the plain
        // text "true".
        val answer = await(vm.workerAllowedResponse)
        assertFalse(answer.errorMessage, answer.isError)
        assertEquals("true", answer.response)
    }

    @Test
    fun errorStatusReachesTheLiveDataAsTheShownMessage() {
        val vm = viewModel()
        vm.operator_getTrain("picker", "wrong")
        val answer = await(vm.operatorGetTrainResponse)
        assertTrue(answer.isError)
        // Wrong password gives the server's text, followed by a carriage return and the callback
        // name, the same format that BaseViewModelKtTest pins.
        assertEquals("Wrong user or password.\rCallback: operator_getTrain.", answer.errorMessage)
    }
}
