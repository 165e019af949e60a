package G5

import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Hands on to kotlin.time.Duration under the shrunk name the code uses: h = toLong(unit). Java
 * callers hold a duration as its raw long, as t6.e_2.T1 (toDuration) returns it.
 */
object a_2 {
    @JvmStatic
    @JvmName("h")
    fun h(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)
}
