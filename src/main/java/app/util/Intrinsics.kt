package app.util

/** kotlin.jvm.internal.Intrinsics under the shrunk name BackPressHandler uses (areEqual). */
object Intrinsics {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
