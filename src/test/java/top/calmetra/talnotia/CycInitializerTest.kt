/*
 * Installs the androidx-startup InitializationProvider under the app's authority, then checks that
 * AppInitializer lists CycInitializer as eagerly initialized, which is the state initializers
 * named in the manifest reach when the app starts.
 */
package top.calmetra.talnotia

import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CycInitializerTest {

    @Test
    fun theManifestsStartupProviderRunsTheInitializer() {
        // Robolectric does not create the manifest's providers itself; the system does at start.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "top.calmetra.talnotia.androidx-startup")

        val context = RuntimeEnvironment.getApplication()
        assertTrue(AppInitializer.getInstance(context).isEagerlyInitialized(CycInitializer::class.java))
    }
}
