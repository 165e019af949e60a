package top.calmetra.talnotia

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start command (README): `mvn -B test -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false`
 * starts the app from its launcher against the API server replacement and prints what the screen
 * shows once it has loaded, or which classes of the start chain are not in the build yet. Its
 * name keeps it out of the plain `mvn test` run.
 */
@RunWith(RobolectricTestRunner::class)
class StartCommand {
    @Test
    fun start() {
        val missing = AppStart.missing()
        if (missing.isNotEmpty()) {
            println("Not in the build yet: " + missing.joinToString())
            return
        }
        val screen = AppStart.launch(AppStart.server())
        println("Application: " + RuntimeEnvironment.getApplication().javaClass.name)
        println("Screen: " + screen.javaClass.name)
        // The pages load from the server on background threads: keep the looper running a while.
        val end = System.currentTimeMillis() + 5_000
        AppStart.runLooperUntil(10_000) { if (System.currentTimeMillis() > end) Unit else null }
        AppStart.visibleTexts(screen.window.decorView).forEach { println("  " + it) }
    }
}
