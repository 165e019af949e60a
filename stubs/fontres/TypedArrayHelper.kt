// Stand-in for androidx.core's TypedArray compatibility helper, named fontres.TypedArrayHelper where app.reflect.AppUtils (a shrinker-merged utility class) calls it; written from that caller.
package fontres

import android.content.res.TypedArray

object TypedArrayHelper {
    /** The TypedValue type of the item at index. */
    @JvmStatic
    fun getType(array: TypedArray, index: Int): Int = array.getType(index)
}
