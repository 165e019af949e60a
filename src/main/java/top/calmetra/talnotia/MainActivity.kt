package top.calmetra.talnotia

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.FlowViewModel
import app.di.MainInsetsListener
import app.di.collectMainFlow
import app.dispatch.MultiCallback
import app.fragment.MainFragment
import com.bytedance.scene.h_2
import kotlinx.coroutines.launch
import playerscene.SceneHostActivity

/**
 * The main screen: hosts MainFragment (bottom navigation) as the root scene, under which every
 * other screen is pushed. It draws behind the system bars and hands the window insets to its view
 * model for the scenes; messages the scenes post are shown as a snackbar.
 */
class MainActivity : SceneHostActivity() {

    val viewModel by viewModels<FlowViewModel>()

    override fun getSceneClass(): Class<*> = MainFragment::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val decorView = window.decorView
        ViewCompat.setOnApplyWindowInsetsListener(decorView, MultiCallback(21, this))
        ViewCompat.setWindowInsetsAnimationCallback(decorView, MainInsetsListener(this))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectMainFlow()
            }
        }
        openScene(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openScene(intent)
    }

    /**
     * The download notification (DownloadService) opens this activity with OPEN_SCENE and the
     * scene class in "scene" (LocalDownloadScene): it is pushed above the main scene.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun openScene(intent: Intent?) {
        if (intent?.action != "net.duohuo.cyc.OPEN_SCENE") return
        val scene = if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra("scene", Class::class.java) else intent.getSerializableExtra("scene")
        delegate.navigationScene?.e0((scene as? Class<out h_2>) ?: return, null, null)
    }
}
