/*
 * Checks PageRepository's choice of base URL, its token-carrying calls and its mapping of
 * failures. Every test copies the local server's settings into system properties and points
 * cycnet.14 at a backup path under the server root. The base-URL test clears the repository's
 * private cache between cases, so each case chooses the base anew.
 */
package app.net2

import app.api.ApiService
import app.cache.CacheStore
import app.network.model.DataResponse
import app.network.model.ErrorResult
import app.network.model.ServerError
import app.network.model.Success
import app.network.model.UserInfo
import app.network.model.UserLogin
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/**
 * The app's services as PageRepository builds them, against the local API server (stubs/server);
 * CycNet's settings point at it, with its mirror base as the fallback.
 */
@RunWith(RobolectricTestRunner::class)
class PageRepositoryTest {
    private lateinit var server: ApiServer

    @Before
    fun pointAtTheLocalServer() {
        server = LOCAL
        server.settings().forEach { (key, value) -> System.setProperty(key, value) }
        // cycnet.14 supplies the fallback base; the probe test expects exactly this value back
        // when no listed base can be used.
        System.setProperty("cycnet.14", server.root + "backup/")
    }

    @Test
    fun takesTheListedBaseUrlThatAnswersTheProbeElseTheFallback() = runBlocking {
        // The list names an address that fails the probe before the one that passes.
        forgetBaseUrl()
        assertEquals(server.baseUrl, PageRepository.fetchWithCache())

        forgetBaseUrl()
        // With cycnet.35 pointed at a path that serves no list, no listed base exists, so the
        // fallback is returned.
        System.setProperty("cycnet.35", server.root + "no_list")
        try {
            assertEquals(server.root + "backup/", PageRepository.fetchWithCache())
        } finally {
            System.setProperty("cycnet.35", server.settings().getValue("cycnet.35"))
            forgetBaseUrl()
        }
    }

    @Test
    fun aSignedInCallCarriesTheTokenHeaders() = runBlocking {
        val users = PageRepository.getCategoryCached()
        // Creates the account the login then uses; its result is not checked, so a rerun that
        // finds reader1 already present still goes on.
        users.updateProfile("reader1", "secret1")
        val login = ((users.login("reader1", "secret1") as Success).data as DataResponse<*>).data as UserLogin

        val info = users.fetchUserInfo(login.userId, login.token)

        assertEquals("reader1", ((info as Success).data as DataResponse<*>).data.let { (it as UserInfo).userName })
    }

    @Test
    fun mapsRefusalsToServerErrorsAndTransportFailuresToErrorResults() = runBlocking {
        val users = PageRepository.getCategoryCached()
        assertEquals(ServerError(400, "账号或密码错误"), users.login("nobody", "wrong-pass"))
        assertEquals(ServerError(401, "请先登录"), users.fetchUserInfo(7, "not-a-token"))

        // Port 0 lets the system pick a free port, and closing the socket at once leaves nothing
        // listening there. The call therefore fails in transport rather than with a server
        // refusal.
        val closedPort = ServerSocket(0).use { it.localPort }
        val offline = ApiService().also { PageRepository.fetchPage("http://127.0.0.1:$closedPort/").install(it) }
        assertTrue(offline.fetchAvatars() is ErrorResult)
    }

    private fun forgetBaseUrl() {
        // The cache is a private static field, so reflection is used to reach it and empty its
        // map.
        val store = PageRepository::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null) as CacheStore
        store.map.clear()
    }

    private companion object {
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
