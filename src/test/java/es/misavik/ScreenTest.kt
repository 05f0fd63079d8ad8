package es.misavik

import es.misavik.stubs.server.StubServer
import org.junit.After
import org.koin.core.context.stopKoin

/** A test that drives the app (started afresh by Robolectric for each test) against its own stand-in servers. */
abstract class ScreenTest {
    protected val server = StubServer(0).start()
    protected val app = AppDriver(server)

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }
}
