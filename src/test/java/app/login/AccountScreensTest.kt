package app.login

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.fragment.MainFragment
import app.fragment.MeFragment
import app.fragment.ProfileFragment
import app.fragment.ProfileFragment2
import app.fragment.ResetPasswordFragment
import app.fragment.SettingFragment
import app.net2.PageRepository
import app.network.model.DataResponse
import app.network.model.UserInfo
import app.network.model.UserLogin
import app.prefs.AppPreferences
import com.bytedance.scene.Scene
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import top.calmetra.talnotia.AppStart
import top.calmetra.talnotia.MainActivity
import top.calmetra.talnotia.R
import top.calmetra.talnotia.UserListsScreens
import top.calmetra.talnotia.player.Touches
import app.network.model.Success as Answer

/**
 * The account jobs as the user does them on the started app, from the Me tab of the main screen:
 * the profile page (nickname) and the password page reached from the settings, against the API
 * server replacement.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val users get() = PageRepository.getCategoryCached()
    private lateinit var preferences: AppPreferences

    @Before
    fun loggedOut() {
        SERVER.settings().forEach { (key, value) -> System.setProperty(key, value) }
        preferences = AppPreferences(RuntimeEnvironment.getApplication())
        // Logged out as the settings' log-out leaves it: the stored nickname and avatar go too (the
        // Me page's avatar opens the profile while an avatar is stored).
        runBlocking { preferences.clearLogin(); preferences.clearProfile() }
    }

    @Test
    fun theProfilePageSavesANewNickname() {
        val login = logIn(newAccount())
        val screen = AppStart.launch(SERVER) as MainActivity
        val profile = openProfile(screen)

        profile.requireBinding().inputEdit.setText("新昵称")
        profile.requireBinding().confirmButton.performClick()

        shows(screen, "修改成功")
        assertEquals("新昵称", userInfo(login).userNickName)
    }

    @Test
    fun thePasswordPageFromTheSettingsChangesThePassword() {
        val account = newAccount()
        logIn(account)
        val screen = AppStart.launch(SERVER) as MainActivity
        val me = openMe(screen)
        me.requireBinding().actionIcon.performClick()
        val settings = top<SettingFragment>(screen)
        val entry = settings.binding.selectorThemeItem
        AppStart.runLooperUntil(10_000) { entry.takeIf { it.visibility == View.VISIBLE && it.hasOnClickListeners() } }
        entry.performClick()
        val page = top<ResetPasswordFragment>(screen)
        page.requireBinding().passwordInput.editText.setText("secret1")
        page.requireBinding().newPasswordInput.editText.setText("secret9")
        page.requireBinding().confirmPasswordInput.editText.setText("secret9")
        page.requireBinding().submitButton.performClick()

        shows(screen, "修改成功")
        assertTrue(runBlocking { users.login(account, "secret9") } is Answer)
    }

    @Test
    fun theLoginSheetFromTheMePageLogsTheUserIn() {
        val account = newAccount()
        val screen = AppStart.launch(SERVER) as MainActivity
        val me = openMe(screen)
        me.requireBinding().avatar.performClick()
        val sheet = top<LoginFragment>(screen)

        sheet.requireBinding().loginButton.performClick()
        shows(screen, "用户名和密码不能为空")
        assertTrue(AppStart.visibleTexts(screen.window.decorView).none { "账号或密码错误" in it })
        sheet.requireBinding().phoneInput.setText(account)
        sheet.requireBinding().passwordInput.editText.setText("wrong99")
        sheet.requireBinding().loginButton.performClick()
        showsPart(screen, "账号或密码错误")
        sheet.requireBinding().passwordInput.editText.setText("secret1")
        sheet.requireBinding().loginButton.performClick()

        shows(screen, "登录成功")
        top<MainFragment>(screen)
        AppStart.runLooperUntil(10_000) { me.requireBinding().name.text.toString().takeIf { it == account } }
        val login = ((runBlocking { users.login(account, "secret1") } as Answer).data as DataResponse<*>).data as UserLogin
        assertEquals(login.userId, runBlocking { preferences.userId().first() })
    }

    @Test
    fun theRegisterSheetFromTheLoginSheetChecksAndRegisters() {
        val taken = newAccount()
        val account = "reg" + System.nanoTime() % 1_000_000
        val screen = AppStart.launch(SERVER) as MainActivity
        openMe(screen).requireBinding().avatar.performClick()
        top<LoginFragment>(screen).requireBinding().registerLayout.performClick()
        val sheet = top<RegisterDialog>(screen)

        sheet.requireBinding().inputEdit.setText(account)
        sheet.requireBinding().passwordEdit.editText.setText("12345")
        sheet.requireBinding().titleText.performClick()
        shows(screen, "密码过短")
        sheet.requireBinding().inputEdit.setText(taken)
        sheet.requireBinding().passwordEdit.editText.setText("secret1")
        sheet.requireBinding().titleText.performClick()
        showsPart(screen, "账号已存在")
        sheet.requireBinding().inputEdit.setText(account)
        sheet.requireBinding().titleText.performClick()

        shows(screen, "注册成功")
        assertTrue(runBlocking { users.login(account, "secret1") } is Answer)
    }

    @Test
    fun theSponsorEntryAsksALoggedOutUserToLogIn() {
        val screen = AppStart.launch(SERVER) as MainActivity
        val entry = openMe(screen).requireBinding().profileContainer
        // A finger on the middle of the entry, as a user taps it: the touch must reach the entry,
        // not a view drawn over it (the avatar has a listener of its own).
        val at = IntArray(2).also { entry.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            Touches.touch(screen.window.decorView, action, at[0] + entry.width / 2f, at[1] + entry.height / 2f, down)
        }
        shows(screen, "你需要登陆后，才可以进行赞助")
    }

    @Test
    fun theAvatarGridSavesTheChosenAvatar() {
        val login = logIn(newAccount())
        val screen = AppStart.launch(SERVER) as MainActivity
        openProfile(screen).requireBinding().avatarImage.performClick()
        val grid = top<ProfileFragment2>(screen)
        val recycler = grid.requireBinding().recycler
        val chosen = AppStart.runLooperUntil(10_000) {
            grid.adapter.currentItems().indexOfFirst { it != login.userPortrait }.takeIf { it >= 0 && recycler.childCount > it }
        }
        val url = grid.adapter.currentItems()[chosen] as String
        UserListsScreens.find(recycler.findViewHolderForAdapterPosition(chosen)!!.itemView) { it.hasOnClickListeners() }!!.performClick()
        screen.delegate.a().d0()
        top<ProfileFragment>(screen).requireBinding().confirmButton.performClick()

        shows(screen, "修改成功")
        assertEquals(url, userInfo(login).userPortrait)
    }

    private fun newAccount(): String {
        val account = "acc" + System.nanoTime() % 1_000_000
        runBlocking { users.updateProfile(account, "secret1") }
        return account
    }

    /** Logs in through the service and keeps the user as the log-in sheet does. */
    private fun logIn(account: String): UserLogin = runBlocking {
        val login = ((users.login(account, "secret1") as Answer).data as DataResponse<*>).data as UserLogin
        preferences.saveLogin(login.userId, login.token)
        login
    }

    private fun userInfo(login: UserLogin): UserInfo = runBlocking {
        ((users.fetchUserInfo(login.userId, login.token) as Answer).data as DataResponse<*>).data as UserInfo
    }

    /** Taps the main screen's last tab (the Me page) and returns its scene. */
    private fun openMe(screen: MainActivity): MeFragment {
        val main = top<MainFragment>(screen)
        main.binding.navigation.getChildAt(3).performClick()
        return AppStart.runLooperUntil(10_000) {
            (main.findSceneByTag(R.id.subscription.toString()) as MeFragment?)?.takeIf { it.view?.isShown == true }
        }
    }

    /** Taps the Me page's avatar once the user's info has come (it then opens the profile page). */
    private fun openProfile(screen: MainActivity): ProfileFragment {
        val me = openMe(screen)
        AppStart.runLooperUntil(10_000) { me.requireBinding().name.text.toString().takeIf { it.startsWith("acc") } }
        me.requireBinding().avatar.performClick()
        return top(screen)
    }

    private inline fun <reified T : Scene> top(screen: MainActivity): T =
        AppStart.runLooperUntil(10_000) { screen.delegate.a().getCurrentScene() as? T }

    /** The message [text] shows, then goes (see [gone]). */
    private fun shows(screen: MainActivity, text: String) {
        AppStart.runLooperUntil(10_000) { AppStart.visibleTexts(screen.window.decorView).takeIf { text in it } }
        gone(screen, text)
    }

    /** A shown text holds [part] (a refused call's message comes after the screen's own words), then goes. */
    private fun showsPart(screen: MainActivity, part: String) {
        AppStart.runLooperUntil(10_000) { AppStart.visibleTexts(screen.window.decorView).firstOrNull { part in it } }
        gone(screen, part)
    }

    /**
     * Waits until no shown text holds [part], as a user reads a message before the next tap. The
     * snackbar manager, which outlives a test, holds a snackbar queued behind a shown one only
     * weakly, so a message posted over another (in this test or the next) could be collected
     * before it shows.
     */
    private fun gone(screen: MainActivity, part: String) {
        AppStart.runLooperUntil(10_000) { true.takeIf { AppStart.visibleTexts(screen.window.decorView).none { part in it } } }
    }

    private companion object {
        val SERVER by lazy { AppStart.server() }
    }
}
