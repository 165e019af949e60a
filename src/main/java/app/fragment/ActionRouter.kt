package app.fragment

import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.animation.NavigationAnimationExecutor

/**
 * The search screens' push animation (the role of the scene library's shared-element transition,
 * which the scene stand-in lacks): the views named in [elements] (by transition name) travel from
 * where they stood on the old screen to their place on the new one when their config holds an
 * item, and the rest of the new screen comes in through [others].
 */
open class ActionRouter(
    val elements: Map<String, ActionConfig>,
    val others: ActionTranslationProvider,
) : NavigationAnimationExecutor() {

    override fun executePushChange(from: View?, to: View) {
        others.appear(to)
        if (from == null) return
        // The new screen is laid out on its next pass; the named views move from the old places.
        to.post {
            for ((name, config) in elements) {
                if (config.items.isEmpty()) continue
                val source = findNamed(from, name) ?: continue
                val target = findNamed(to, name) ?: continue
                config.items.forEach { it.play(source, target) }
            }
        }
    }

    override fun executePopChange(from: View, to: View?) {
        others.disappear(from)
    }

    private fun findNamed(view: View, name: String): View? {
        if (view.transitionName == name) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findNamed(view.getChildAt(i), name)?.let { return it }
        }
        return null
    }
}

/** What a named view does in the push: its items play one after the other. */
class ActionConfig {
    /** The name the home search bar uses for items. */
    val handlers get() = items

    val items = mutableListOf<ActionItem>()
}

/** Moves a named view from where it stood on the old screen to its place on the new one. */
class ActionItem(private val duration: Long = 300L) {
    fun play(source: View, target: View) {
        val from = IntArray(2).also { source.getLocationInWindow(it) }
        val to = IntArray(2).also { target.getLocationInWindow(it) }
        target.translationX = (from[0] - to[0]).toFloat()
        target.translationY = (from[1] - to[1]).toFloat()
        target.animate().translationX(0f).translationY(0f).setDuration(duration).start()
    }
}

/** How the rest of the screens come and go: the new screen fades in, a popped one fades out. */
class ActionTranslationProvider(private val duration: Long = 300L) {
    fun appear(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration).start()
    }

    fun disappear(view: View) {
        view.animate().alpha(0f).setDuration(duration).start()
    }
}
