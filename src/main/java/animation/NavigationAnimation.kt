package animation

import android.view.View
import android.view.animation.AnimationUtils
import com.bytedance.scene.animation.NavigationAnimationExecutor

/**
 * A push or pop animation of a navigation scene: type 1 fades the new view in (and the old one
 * out on pop); otherwise the given enter and exit animation resources play, 0 for none.
 */
class NavigationAnimation(
    private val enterAnim: Int,
    private val exitAnim: Int,
    private val duration: Int,
) : NavigationAnimationExecutor() {
    var type = 0

    override fun executePushChange(from: View?, to: View?) {
        if (type == 1) {
            to?.alpha = 0f
            to?.animate()?.alpha(1f)?.setDuration(if (duration > 0) duration.toLong() else FADE_MS)?.start()
        } else if (enterAnim != 0) {
            to?.startAnimation(AnimationUtils.loadAnimation(to.context, enterAnim))
        }
    }

    override fun executePopChange(from: View?, to: View?) {
        if (type == 1) {
            from?.animate()?.alpha(0f)?.setDuration(if (duration > 0) duration.toLong() else FADE_MS)?.start()
        } else if (exitAnim != 0) {
            from?.startAnimation(AnimationUtils.loadAnimation(from.context, exitAnim))
        }
    }

    companion object {
        private const val FADE_MS = 200L
    }
}
