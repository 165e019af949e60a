// Stand-in for androidx.core's TextView calls of API 16, named textcompat.TextViewApi16 where app.reflect.AppUtils (a shrinker-merged utility class) calls it; written from that caller.
package textcompat

import android.widget.TextView

object TextViewApi16 {
    @JvmStatic
    fun getIncludeFontPadding(view: TextView): Boolean = view.includeFontPadding
}
