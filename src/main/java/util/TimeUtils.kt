package util

/** Times stored with the watch history. */
object TimeUtils {
    /** Now, in milliseconds since the epoch. */
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()
}
