/*
 * Runs the log-in, register, profile and password-change requests against one local ApiServer
 * started lazily for the class. pointAtTheLocalServer copies the server's settings into system
 * properties, builds a Cancelable over fresh AppPreferences and clears any saved login, so each
 * test starts signed out. Tasks go through run, which launches them on Dispatchers.IO and idles
 * the main looper until they finish. messagesOf collects a view model's event flow into a list
 * that the asserts read. The password test only builds the HTTP request and inspects its method,
 * address and form body.
 */
package login

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.api.UserPasswordRequest
import app.fragment.collectors.ProfileSaveJob
import app.fragment.collectors.Success
import app.loginvm.LoginTask
import app.model2.UserInfoData
import app.network.model.DataResponse
import app.network.model.UserInfo
import app.network.model.UserLogin
import app.loginvm.RegisterTask
import app.model2.UserData
import app.net2.PageRepository
import app.network.model.ServerError
import app.prefs.AppPreferences
import app.register.RegisterViewModel
import app.repository.Cancelable
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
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
import top.calmetra.talnotia.fragment.viewmodel.ProfileViewModel
import app.network.model.Success as Answer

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
        // Calls updateProfile for member1 with secret1 before either attempt; the second attempt
        // below, with secret1, must succeed.
        runBlocking { PageRepository.getCategoryCached().updateProfile("member1", "secret1") }
        val viewModel = LoginViewModel(users)
        val messages = messagesOf(viewModel.events)
        var closed = false

        run(LoginTask("member1", "wrong-pass", viewModel, {}, { closed = true }))
        // assertTrue's first argument is its failure message, so a failing check prints the last
        // event text.
        assertTrue(messages.last(), messages.last().contains("账号或密码错误"))
        assertEquals(UserData(-1, ""), runBlocking { users.session.userDataFlow().first() })

        run(LoginTask("member1", "secret1", viewModel, {}, { closed = true }))
        assertEquals("登录成功", messages.last())
        assertTrue(closed)
        val user = runBlocking { users.session.userDataFlow().first() }
        // A saved login here means an id other than -1 and a non-empty token.
        assertTrue(user.id != -1 && user.token.isNotEmpty())
    }

    @Test
    fun registerChecksTheLengthsBeforeAskingTheServer() {
        val viewModel = RegisterViewModel(users)
        val messages = messagesOf(viewModel.events)

        // "guest" has 5 characters and gets the only message, a local refusal; "member2" (7
        // characters) is accepted below.
        run(RegisterTask("guest", "secret2", viewModel, {}, {}))
        assertEquals(listOf("用户名过短"), messages)
        // A direct login for guest returns 400, which shows the refused registration never created
        // the account.
        val refused = runBlocking { PageRepository.getCategoryCached().login("guest", "secret2") }
        assertEquals(ServerError(400, "账号或密码错误"), refused)

        run(RegisterTask("member2", "secret2", viewModel, {}, {}))
        assertEquals("注册成功", messages.last())
    }

    @Test
    fun theProfileShowsTheUserAndSavesANewNickname() {
        val service = PageRepository.getCategoryCached()
        // Sets up and logs in member3 directly, then unwraps Success, DataResponse and UserLogin
        // to get the user id and token.
        val login = runBlocking {
            service.updateProfile("member3", "secret3")
            ((service.login("member3", "secret3") as Answer).data as DataResponse<*>).data as UserLogin
        }
        runBlocking { users.session.saveLogin(login.userId, login.token) }
        val viewModel = ProfileViewModel(users.session, users)
        val messages = messagesOf(viewModel.messages)
        // The test never asks for the info, so it polls every 5 ms, for at most 10 s, until
        // userInfoState is Success.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.userInfoState.value !is Success && System.currentTimeMillis() < deadline) Thread.sleep(5)
        assertEquals("member3", ((viewModel.userInfoState.value as Success).value as UserInfoData).name)

        // save changes the nickname; the checks then read the message, the stored nickname, and
        // the server's own user info.
        runBlocking { ProfileSaveJob(viewModel, "新昵称").save() }

        assertEquals(listOf("修改成功"), messages)
        assertEquals("新昵称", runBlocking { users.session.nickname().first() })
        val info = runBlocking { service.fetchUserInfo(login.userId, login.token) as Answer }
        assertEquals("新昵称", ((info.data as DataResponse<*>).data as UserInfo).userNickName)
    }

    @Test
    fun aPasswordChangeSendsThePasswordsInTheFormBodyNotTheAddress() {
        // UserPasswordRequest is applied to a fresh HttpRequestBuilder as its configuration block;
        // nothing is sent.
        val request = HttpRequestBuilder().apply(UserPasswordRequest(PageRepository.getCategoryCached(), "secret1", "secret9", "token", 0))

        assertEquals("POST", request.method.value)
        // No query parameters, so neither password appears in the URL.
        assertTrue(request.url.parameters.isEmpty())
        assertEquals("secret1&secret9", (request.body as FormDataContent).formData.run { get("old_pass") + "&" + get("new_pass") })
    }

    private fun messagesOf(events: kotlinx.coroutines.flow.Flow<String>): MutableList<String> {
        val messages = mutableListOf<String>()
        // Unconfined subscribes the collector before messagesOf returns, so events emitted
        // afterwards reach the list.
        CoroutineScope(Dispatchers.Unconfined).launch { events.collect { messages += it } }
        return messages
    }

    /** Starts the task as the sheets do and lets the main looper run its success callback. */
    private fun run(task: suspend (CoroutineScope) -> Unit) {
        // The task's type matches launch's block, which takes the scope as its parameter.
        val job = CoroutineScope(Dispatchers.IO).launch(block = task)
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass idles the main looper so that posted callbacks run, then sleeps 5 ms; the loop
        // stops when the job completes or after 10 s.
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Fails the test if the 10 s ran out before the task finished.
        assertTrue(job.isCompleted)
    }

    private companion object {
        val LOCAL: ApiServer by lazy { ApiServer(File("stubs/server/catalogue.json")).start() }
    }
}
