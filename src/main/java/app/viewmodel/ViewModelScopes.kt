/*
 * Builds ripple backgrounds, tinted drawables and pressed-state colours in code, gives the
 * coroutine scope of a view model or lifecycle owner, and edits a preferences DataStore. The
 * ripple builders end in one of two forms: createRipple (ripple bounded by content) or
 * createRippleBackground with three ints (a rounded colour shape plus a white rounded mask of the
 * same radius). The other ripple names, and mixColors and resolveColor, call one of these or
 * createColorStateList without change. No state is kept.
 */
package app.viewmodel

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import androidx.core.graphics.drawable.DrawableCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Backgrounds and colours the widgets and lists build in code (ripples over rounded shapes, state
 * colours), the coroutine scope of a view model or screen, and preference edits.
 */
object ViewModelScopes {

    /**
     * A rectangle whose corners all get radiusPx; the mask also uses it, so ripple and fill share
     * one outline.
     */
    private fun roundedShape(color: Int, radiusPx: Float): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radiusPx
        setColor(color)
    }

    /**
     * Uses the system display's density, not a given context's: at density 2.75, 8 dp gives 22.0.
     */
    private fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density

    /** A ripple of rippleColor over content (the ripple stays within content's shape). */
    @JvmStatic
    fun createRipple(rippleColor: Int, content: Drawable?): RippleDrawable =
        RippleDrawable(ColorStateList.valueOf(rippleColor), content, null)

    /**
     * The same ripple as createRipple, under another name.
     */
    @JvmStatic
    fun createRippleBackground(rippleColor: Int, content: Drawable?): RippleDrawable = createRipple(rippleColor, content)

    @JvmStatic
    fun ripple(rippleColor: Int, content: Drawable?): RippleDrawable = createRipple(rippleColor, content)

    @JvmStatic
    fun rippleWith(rippleColor: Int, content: Drawable?): RippleDrawable = createRipple(rippleColor, content)

    @JvmStatic
    fun rippleBackground(rippleColor: Int, content: Drawable?): RippleDrawable = createRipple(rippleColor, content)

    /** A ripple over a backgroundColor shape with corners of radiusPx. */
    @JvmStatic
    fun createRippleBackground(rippleColor: Int, backgroundColor: Int, radiusPx: Int): RippleDrawable =
        RippleDrawable(
            ColorStateList.valueOf(rippleColor),
            roundedShape(backgroundColor, radiusPx.toFloat()),
            roundedShape(0xFFFFFFFF.toInt(), radiusPx.toFloat()),
        )

    /**
     * Draws no stroke or border; this is the same shape as createRippleBackground.
     */
    @JvmStatic
    fun createBorderedBackground(rippleColor: Int, backgroundColor: Int, radiusPx: Int): RippleDrawable =
        createRippleBackground(rippleColor, backgroundColor, radiusPx)

    @JvmStatic
    fun createStrokedBackground(rippleColor: Int, backgroundColor: Int, radiusPx: Int): RippleDrawable =
        createRippleBackground(rippleColor, backgroundColor, radiusPx)

    @JvmStatic
    fun rippleOutline(rippleColor: Int, backgroundColor: Int, radiusPx: Int): RippleDrawable =
        createRippleBackground(rippleColor, backgroundColor, radiusPx)

    /** A transparent background whose ripple has corners of radiusDp. */
    @JvmStatic
    fun createRoundedBackground(rippleColor: Int, radiusDp: Int): RippleDrawable =
        createRippleBackground(rippleColor, 0, dp(radiusDp).toInt())

    /**
     * Both names below build the same drawable as createRoundedBackground.
     */
    @JvmStatic
    fun roundedRipple(rippleColor: Int, radiusDp: Int): RippleDrawable = createRoundedBackground(rippleColor, radiusDp)

    @JvmStatic
    fun roundedBackground(rippleColor: Int, radiusDp: Int): RippleDrawable = createRoundedBackground(rippleColor, radiusDp)

    /** background tinted with color. */
    @JvmStatic
    fun createTintedBackground(color: Int, background: Drawable): Drawable {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        val wrapped = DrawableCompat.wrap(background.mutate())
        DrawableCompat.setTint(wrapped, color)
        // SRC_IN keeps the drawable's alpha outline and fills it with color only.
        DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN)
        return wrapped
    }

    /** color normally, pressedColor while pressed. */
    @JvmStatic
    fun createColorStateList(color: Int, pressedColor: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
        intArrayOf(pressedColor, color),
    )

    /**
     * Mixes nothing; it is the same pressed-state list as createColorStateList.
     */
    @JvmStatic
    fun mixColors(color: Int, pressedColor: Int): ColorStateList = createColorStateList(color, pressedColor)

    @JvmStatic
    fun resolveColor(color: Int, pressedColor: Int): ColorStateList = createColorStateList(color, pressedColor)

    /**
     * Cancelled when the view model is cleared.
     */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * Cancelled when the owner's lifecycle is destroyed.
     */
    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    /**
     * DataStore applies transform to a mutable copy and writes it as one step; if transform
     * throws, nothing is stored.
     */
    suspend fun edit(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        store.edit(transform)
}
