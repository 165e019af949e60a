package app.config

import R5.q_2
import kotlinx.datetime.TimeZone
import kotlin.time.Duration

/**
 * Formats a play position or length as the player shows it: "mm:ss", or "h:mm:ss" from one hour
 * on; a negative or infinite duration shows as "00:00".
 */
object TimeFormatter {
    operator fun invoke(duration: Duration): String = format(duration)

    @JvmStatic
    @JvmName("format")
    fun format(duration: Duration): String {
        if (duration.isNegative() || duration.isInfinite()) {
            return "00:00"
        }
        return duration.toComponents { hours, minutes, seconds, _ ->
            if (hours > 0) {
                "%d:%02d:%02d".format(hours, minutes, seconds)
            } else {
                "%02d:%02d".format(minutes, seconds)
            }
        }
    }

    // info
    /** The device's time zone, which comment times are shown in. */
    @JvmField
    val settings: q_2 = q_2(TimeZone.currentSystemDefault())

    /** Now, in epoch seconds (the unit of a comment's time). */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis() / 1000
}
