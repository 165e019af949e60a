// Stand-in for androidx.core's argument preconditions, named core.ArgChecks where app.reflect.AppUtils (a shrinker-merged utility class) calls it; written from that caller.
package core

object ArgChecks {
    @JvmStatic
    fun checkNonNegative(value: Int): Int {
        require(value >= 0)
        return value
    }
}
