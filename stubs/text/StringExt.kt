// Stand-in for the Kotlin standard library's string extensions, named text.StringExt where app.reflect.AppUtils (a shrinker-merged utility class) calls it; written from that caller.
package text

object StringExt {
    @JvmStatic
    fun repeat(count: Int, s: String): String = s.repeat(count)
}
