/*
 * Looks up DefaultTimeBar's private scrubbing field by reflection and makes it accessible; each
 * call repeats the lookup.
 */
package app.player.video

import androidx.media3.ui.DefaultTimeBar
import java.lang.reflect.Field

// 时间条字段访问器 - 通过反射访问 DefaultTimeBar 的私有字段
object TimeBarFieldAccessor : ()-> Field {
    override fun invoke(): Field {
        val declaredField = DefaultTimeBar::class.java.getDeclaredField("scrubbing")
        declaredField.isAccessible = true
        return declaredField
    }
}
