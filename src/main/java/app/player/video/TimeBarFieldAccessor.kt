package app.player.video

import androidx.media3.ui.DefaultTimeBar
import java.lang.reflect.AccessibleObject

// 时间条字段访问器 - 通过反射访问 DefaultTimeBar 的私有字段
object TimeBarFieldAccessor : ()-> AccessibleObject {
    override fun invoke(): AccessibleObject {
        // getDeclaredField throws NoSuchFieldException if DefaultTimeBar declares no field of this
        // name.
        val declaredField = DefaultTimeBar::class.java.getDeclaredField("T")
        declaredField.isAccessible = true
        return declaredField
    }
}
