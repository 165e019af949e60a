/*
 * Acts as a no-argument callback bound to a PlayerScene, with kind choosing what a single invoke
 * does. Kinds 0, 6, 7 and 11, and any unlisted kind such as 9, return the scene's view-model
 * owner. Kind 8 wraps the scene's danmaku renderer. Kinds 1 to 5 and 10 run a side effect through
 * runAction and return Unit. runAction relies on invoke to screen the kind, since its own fallback
 * unlocks the settings.
 */
package app.player.jobs

import androidx.lifecycle.viewModelScope
import app.binding.PlayerBinding
import app.viewmodel.viewModelOwnerOf
import com.kuaishou.akdanmaku.render.TypedDanmakuRenderer
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import top.calmetra.talnotia.player.PlayerControls
import top.calmetra.talnotia.player.PlayerScene

// kind selects which value this supplier returns or which action it runs
class PlayerSceneSupplier(private val scene: PlayerScene, val kind: Int) : Lambda<Any>(0), Function0<Any> {

    /**
     * Every branch yields viewModelOwnerOf(scene), so the result does not depend on kind.
     */
    fun viewModelOwner() = when(kind) {
        0 -> viewModelOwnerOf(scene)
        6 -> viewModelOwnerOf(scene)
        7 -> viewModelOwnerOf(scene)
        11 -> viewModelOwnerOf(scene)
        else -> viewModelOwnerOf(scene)
    }

    override fun invoke(): Any {
        return when(kind) {
            0 -> viewModelOwner()
            1 -> {
                runAction()
                Unit
            }
            2 -> {
                runAction()
                Unit
            }
            3 -> {
                runAction()
                Unit
            }
            4 -> {
                runAction()
                Unit
            }
            5 -> {
                runAction()
                Unit
            }
            6 -> viewModelOwner()
            7 -> viewModelOwner()
            8 -> TypedDanmakuRenderer(scene.danmakuRenderer)
            10 -> {
                runAction()
                Unit
            }
            11 -> viewModelOwner()
            else -> viewModelOwner()
        }
    }

    fun runAction() {
        // Kind 10 has no branch of its own and reaches the fallback, so invoking kind 10 unlocks
        // the settings.
        when(kind) {
            1 -> scene.settingsViewModel.setBuffering(false)
            2 -> scene.settingsViewModel.setSeeking(false)
            3 -> {
                val model = scene.playerViewModel
                model.viewModelScope.launch { PlayerPreferencesUpdater(model) }
            }
            4 -> scene.settingsViewModel.errorState.value = null
            5 -> {
                val calendar = Calendar.getInstance()
                val controls: PlayerControls = scene.getPlayerControls()
                // Gives zero-padded 24-hour time, so 9:05 in the evening becomes "21:05" and 7:03
                // in the morning "07:03"; the clock is read once per call and not refreshed here.
                val time = "%02d:%02d".format(
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)
                )
                controls.binding.timeText.text = time
            }
            else -> scene.settingsViewModel.setLocked(false)
        }
    }
}
