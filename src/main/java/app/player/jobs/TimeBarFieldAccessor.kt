/*
 * Looks up DefaultTimeBar's declared field "T" and makes it accessible. getDeclaredField throws
 * NoSuchFieldException if no such field exists.
 */
package app.player.jobs

import androidx.media3.ui.DefaultTimeBar
import java.lang.reflect.AccessibleObject

object TimeBarFieldAccessor : (() -> AccessibleObject) {
    override fun invoke(): AccessibleObject {
        val field = DefaultTimeBar::class.java.getDeclaredField("T")
        field.isAccessible = true
        return field
    }
}
