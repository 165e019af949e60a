/*
 * Runs the start-up job against the local API server built from the stub catalogue. It then checks
 * that the shared view model's state ends as a Success holding Version 631, "6.3.1".
 */
package app.fragment.collectors

import app.model2.Version
import app.repository.CommonStore
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The main screen's start-up job: the latest app version (app/last_version) reaches the shared view model's state. */
@RunWith(RobolectricTestRunner::class)
class ProfileStartJobTest {
    @Test
    fun startPutsTheLatestVersionIntoTheState() = runBlocking {
        // The server's settings become system properties before the view model and the job are
        // created, so both point at the local server.
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val viewModel = SharedFlowViewModel(CommonStore())

        // The ten-second timeout makes a job that never finishes fail the test instead of hanging
        // it.
        withTimeout(10_000) { ProfileStartJob(viewModel).start() }

        val version = (viewModel.state.value as Success).value as Version
        assertEquals(631, version.code)
        assertEquals("6.3.1", version.name)
    }

    private companion object {
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
