package login

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.loginvm.LoginTask
import app.loginvm.RegisterTask
import app.model2.UserData
import app.net2.PageRepository
import app.network.model.ServerError
import app.prefs.AppPreferences
import app.register.RegisterViewModel
import app.repository.Cancelable
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import top.calmetra.talnotia.dialog.viewmodel.LoginViewModel

/**
 * The log-in and register sheets' requests as their buttons start them (LoginTask, RegisterTask
 * in the view model's scope on IO), against the local API server (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
class AccountRequestTest {
    private lateinit var users: Cancelable

    @Before
    fun pointAtTheLocalServer() {
        LOCAL.settings().forEach { (key, value) -> System.setProperty(key, value) }
        users = Cancelable(AppPreferences(RuntimeEnvironment.getApplication()))
        runBlocking { users.session.clearLogin() }
    }

    @Test
    fun aLogInKeepsTheUserAndAWrongPasswordShowsTheServersMessage() {
        runBlocking { PageRepository.getCategoryCached().updateProfile("member1", "secret1") }
        val viewModel = LoginViewModel(users)
        val messages = messagesOf(viewModel.events)
        var closed = false

        run(LoginTask("member1", "wrong-pass", viewModel, {}, { closed = true }))
        assertTrue(messages.last(), messages.last().contains("账号或密码错误"))
        assertEquals(UserData(-1, ""), runBlocking { users.session.userDataFlow().first() })

        run(LoginTask("member1", "secret1", viewModel, {}, { closed = true }))
        assertEquals("登录成功", messages.last())
        assertTrue(closed)
        val user = runBlocking { users.session.userDataFlow().first() }
        assertTrue(user.id != -1 && user.token.isNotEmpty())
    }

    @Test
    fun registerChecksTheLengthsBeforeAskingTheServer() {
        val viewModel = RegisterViewModel(users)
        val messages = messagesOf(viewModel.events)

        run(RegisterTask("guest", "secret2", viewModel, {}, {}))
        assertEquals(listOf("用户名过短"), messages)
        val refused = runBlocking { PageRepository.getCategoryCached().login("guest", "secret2") }
        assertEquals(ServerError(400, "账号或密码错误"), refused)

        run(RegisterTask("member2", "secret2", viewModel, {}, {}))
        assertEquals("注册成功", messages.last())
    }

    private fun messagesOf(events: kotlinx.coroutines.flow.Flow<String>): MutableList<String> {
        val messages = mutableListOf<String>()
        CoroutineScope(Dispatchers.Unconfined).launch { events.collect { messages += it } }
        return messages
    }

    /** Starts the task as the sheets do and lets the main looper run its success callback. */
    private fun run(task: suspend (CoroutineScope) -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).launch(block = task)
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(job.isCompleted)
    }

    private companion object {
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
