/*
 * Pins the text that getMessageFromAllResponse builds: a JSON body's Message field, or plain text
 * kept whole, then a period, a carriage return and "Callback:" with the callback name and a final
 * period.
 */
package es.misavik.presentation.base

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseViewModelKtTest {

    @Test
    fun messageOfJsonTextIsShownWithTheCallbackName() {
        assertEquals("No existe el carro.\rCallback: load.",
            getMessageFromAllResponse("load", "{\"Message\":\"No existe el carro\"}"))
    }

    @Test
    fun plainTextIsKeptWhole() {
        assertEquals("Unauthorized.\rCallback: login.", getMessageFromAllResponse("login", "Unauthorized"))
    }
}
