package app.download2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.state.UiState
import com.bytedance.scene.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Runs block in the scene's lifecycle scope each time the scene starts; it is cancelled when the
 * scene stops and ends when the scene is destroyed.
 */
fun h_2.launchAndCollectIn(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }

/** Hands each state of this flow to action. */
suspend fun Flow<Any?>.collectState(action: (UiState) -> Unit) {
    collect { action(it as UiState) }
}

/** Runs block each time the scene's view is started (the home page's collectors); cancelled when it stops. */
fun h_2.launchAndRepeatWithViewLifecycle(block: suspend (CoroutineScope) -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { block(this) } }

/**
 * The status bar's icons for a page whose top is a picture (true: light icons over the picture)
 * or the page's own light background (false: dark icons).
 */
fun android.view.Window.setWindowState(overPicture: Boolean) {
    androidx.core.view.WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = !overPicture
}

/** Runs block while the scene's view is started (the section list's collectors); cancelled when it stops. */
fun launchWithView(scene: h_2, block: suspend (CoroutineScope) -> Unit): Job =
    scene.lifecycleScope.launch { scene.repeatOnLifecycle(Lifecycle.State.STARTED) { block(this) } }
