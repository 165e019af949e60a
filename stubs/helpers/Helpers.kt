// Stand-in for the compiler's string-concatenation helper, named helpers.Helpers where app.reflect.AppUtils (a shrinker-merged utility class) calls it; written from that caller.
package helpers

object Helpers {
    @JvmStatic
    fun concatInt(prefix: String, value: Int): String = prefix + value
}
