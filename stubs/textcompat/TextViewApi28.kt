// Stand-in for androidx.core's TextView calls of API 28, named textcompat.TextViewApi28 where app.reflect.AppUtils (a shrinker-merged utility class) calls it; written from that caller.
package textcompat

import android.widget.TextView

object TextViewApi28 {
    @JvmStatic
    fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
        view.firstBaselineToTopHeight = height
    }
}
