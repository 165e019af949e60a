package app.transition

import android.view.View
import android.view.animation.AnimationUtils
import com.bytedance.scene.animation.AnimationOrAnimatorFactory

/**
 * The animation the player scene plays on a child scene's view as it takes it away: the view
 * animation [animRes] (kind 6: the replies drawer closing, [target] being its fragment).
 */
class RetryAction(private val animRes: Int, private val kind: Int, private val target: Any) : AnimationOrAnimatorFactory {
    override fun play(view: View, enter: Boolean) {
        view.startAnimation(AnimationUtils.loadAnimation(view.context, animRes))
    }
}
