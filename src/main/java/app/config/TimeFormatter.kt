package app.config

import R5.q_2
import kotlinx.datetime.TimeZone
import kotlin.time.Duration

/** Times as the app shows them: the zone comment times are read in, the clock, play positions. */
object TimeFormatter {

    /** The device's time zone. */
    @JvmField
    val settings: q_2 = q_2(TimeZone.currentSystemDefault())

    /** Now, in epoch seconds (the unit of a comment's time). */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis() / 1000

    /** A play position as m:ss below an hour, else h:mm:ss. */
    @JvmStatic
    fun format(duration: Duration): String = duration.toComponents { hours, minutes, seconds, _ ->
        if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds) else String.format("%02d:%02d", minutes, seconds)
    }
}
