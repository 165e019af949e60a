package top.calmetra.talnotia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/**
 * Starts the app the way the system does, under Robolectric: the API server replacement and the
 * CycNet settings that point at it, the androidx-startup provider, then the manifest's launcher
 * activity and the activity it opens, with the main looper kept running meanwhile. Activities are
 * found by name, so this compiles while the start chain is still out of the build.
 */
object AppStart {
    /** The classes on the way from the launcher to the main screen's first page (PageRegistry's pages). */
    val CHAIN = listOf(
        "top.calmetra.talnotia.MainApplication", "top.calmetra.talnotia.SplashActivity",
        "top.calmetra.talnotia.MainActivity", "app.fragment.MainFragment", "app.fragment.HomePage",
        "app.fragment.HomeFragment", "app.fragment.DiscoverFragment", "app.fragment.MeFragment",
    )

    fun missing(): List<String> = CHAIN.filter { runCatching { Class.forName(it) }.isFailure }

    fun server(): ApiServer = ApiServer(File("stubs/server/catalogue.json")).start()

    /** Starts the launcher and returns the activity it hands over to (the splash waits for its adverts, then 3 s). */
    fun launch(server: ApiServer, timeoutMs: Long = 30_000): Activity {
        server.settings().forEach { (key, value) -> System.setProperty(key, value) }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "top.calmetra.talnotia.androidx-startup")
        val app = RuntimeEnvironment.getApplication()
        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return start(runLooperUntil(timeoutMs) { shadowOf(splash).nextStartedActivity })
    }

    /** Runs the main looper (and its clock) while the app's background work goes on, until [value] gives something. */
    fun <T> runLooperUntil(timeoutMs: Long, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out after $timeoutMs ms" }
            Thread.sleep(50)
        }
    }

    /** The texts of the shown text views, in view-tree order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}
