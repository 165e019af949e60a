// Stand-in for androidx.core's font-retrieval callback runnable that hands on the typeface, named tasks.TypefaceRunnable where app.reflect.AppUtils (a shrinker-merged utility class) calls it; written from that caller.
package tasks

import android.graphics.Typeface
import app.reflect.AppUtils

/** Posted to the main thread: hands the retrieved typeface to callback. */
class TypefaceRunnable(private val kind: Int, private val callback: AppUtils, private val typeface: Typeface) : Runnable {
    override fun run() {
        callback.onFontRetrieved(typeface)
    }
}
