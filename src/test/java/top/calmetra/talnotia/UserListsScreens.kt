package top.calmetra.talnotia

import android.view.View
import android.view.ViewGroup
import app.fragment.MainFragment
import app.fragment.MeFragment
import app.model2.LoginData
import app.prefs.AppPreferences
import app.repository.Cancelable
import com.bytedance.scene.h_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import server.ApiServer

/** Helpers of the history and favourites screen tests: a logged-in user, the Me page's items, the pushed screen. */
object UserListsScreens {
    /** Registers a new account on [server], logs it in and keeps the session as the log-in sheet does. */
    fun logIn(server: ApiServer): Pair<Cancelable, LoginData> = runBlocking {
        server.settings().forEach { (key, value) -> System.setProperty(key, value) }
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        val users = Cancelable(preferences)
        val account = "u" + System.nanoTime() % 1_000_000
        users.requestRegister(account, "secret1").first()
        val login = users.requestLogin(account, "secret1").first()
        preferences.saveLogin(login.uuid, login.token)
        users to login
    }

    /** Shows the Me tab of the main screen, clicks its item [itemId] and returns the scene it pushed. */
    fun openFromMe(screen: MainActivity, itemId: Int): h_2 {
        val navigation = screen.delegate.navigationScene!!
        val main = navigation.getCurrentScene() as MainFragment
        main.binding.navigation.getChildAt(3).performClick()
        val me = AppStart.runLooperUntil(10_000) { main.findSceneByTag(R.id.subscription.toString()) as MeFragment? }
        me.requireView().findViewById<View>(itemId)!!.performClick()
        return AppStart.runLooperUntil(10_000) { navigation.getCurrentScene().takeIf { it !== main } }
    }

    /** The first shown view under [root] (depth first) that [test] accepts. */
    fun find(root: View, test: (View) -> Boolean): View? = when {
        !root.isShown -> null
        test(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), test) }
        else -> null
    }
}
