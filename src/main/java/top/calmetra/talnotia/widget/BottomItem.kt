package top.calmetra.talnotia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * One icon of the BottomNavigation. The selected item is shown full size and opaque, the others
 * smaller and faded, so the current tab stands out.
 */
class BottomItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    init {
        alpha = UNSELECTED_ALPHA
        scaleX = UNSELECTED_SCALE
        scaleY = UNSELECTED_SCALE
    }

    /** Animates to the selected (true) or unselected (false) look. */
    fun animate(selected: Boolean) {
        isSelected = selected
        val scale = if (selected) 1.0f else UNSELECTED_SCALE
        animate()
            .alpha(if (selected) 1.0f else UNSELECTED_ALPHA)
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(DURATION)
            .start()
    }

    companion object {
        private const val UNSELECTED_ALPHA = 0.45f
        private const val UNSELECTED_SCALE = 0.85f
        private const val DURATION = 200L
    }
}
