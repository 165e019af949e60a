// Stand-in for androidx.core's Typeface calls of API 28, named typeface.TypefaceApi28 where app.reflect.AppUtils (a shrinker-merged utility class) calls it; written from that caller.
package typeface

import android.graphics.Typeface

object TypefaceApi28 {
    /** family at the given weight, upright. */
    @JvmStatic
    fun create(family: Typeface, weight: Int): Typeface = Typeface.create(family, weight, false)
}
