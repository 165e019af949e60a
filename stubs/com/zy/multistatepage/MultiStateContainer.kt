// Replacement for MultiStatePage's container (com.zy.multistatepage), which no registry serves,
// written from the app's calls. The container is declared in layouts around the page's content
// (its first child, shown by SuccessState) and shows one state at a time: the content, or the view
// of a loading, empty or error state laid over it in place of the content.
// The app calls it as: c(container, state) and show(state) show that state; show<T>() shows the
// container's instance of state class T (made with T's no-argument constructor the first time);
// a(listener) shows the content and tells the listener.
package com.zy.multistatepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zy.multistatepage.state.SuccessState

class MultiStateContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The page's own content, shown for [SuccessState]. */
    var contentView: View? = null
        private set

    /** The state shown now; null until the first show, when the content is on screen. */
    var currentState: MultiState? = null
        private set

    private val statesByClass = HashMap<Class<out MultiState>, MultiState>()
    private val stateViews = HashMap<MultiState, View>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (contentView == null && childCount > 0) {
            contentView = getChildAt(0)
        }
    }

    fun show(state: MultiState) {
        show(state, null)
    }

    fun <T : MultiState> show(state: T, listener: OnNotifyListener<T>?) {
        statesByClass[state.javaClass] = state
        val previous = currentState
        if (previous !== state) {
            previous?.onHiddenChanged(true)
        }
        currentState = state
        if (state is SuccessState) {
            stateViews.values.forEach { it.visibility = View.GONE }
            contentView?.visibility = View.VISIBLE
        } else {
            var view = stateViews[state]
            if (view == null) {
                view = state.onCreateView(context, LayoutInflater.from(context), this)
                stateViews[state] = view
                addView(view)
                state.onViewCreated(view)
            }
            for ((other, otherView) in stateViews) {
                otherView.visibility = if (other === state) View.VISIBLE else View.GONE
            }
            contentView?.visibility = View.GONE
        }
        if (previous !== state && previous != null) {
            state.onHiddenChanged(false)
        }
        listener?.onNotify(state)
    }

    /** Shows this container's instance of [clazz], making it the first time. */
    fun <T : MultiState> show(clazz: Class<T>, listener: OnNotifyListener<T>? = null) {
        @Suppress("UNCHECKED_CAST")
        val state = statesByClass.getOrPut(clazz) { clazz.getDeclaredConstructor().newInstance() } as T
        show(state, listener)
    }

    inline fun <reified T : MultiState> show(listener: OnNotifyListener<T>? = null) {
        show(T::class.java, listener)
    }

    /** Shows the content and tells [listener]. */
    fun a(listener: OnNotifyListener<SuccessState>) {
        show(SuccessState::class.java, listener)
    }

    companion object {
        /** Shows [state] in [container]. */
        @JvmStatic
        fun c(container: MultiStateContainer, state: MultiState) {
            container.show(state)
        }
    }
}
