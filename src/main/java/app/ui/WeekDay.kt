package app.ui

/**
 * The days of the week view, Monday first, each with the one-character label it shows.
 * CALENDAR_ORDER lists them as Calendar.DAY_OF_WEEK counts (Sunday first), so that
 * `CALENDAR_ORDER[dayOfWeek - 1]` is today.
 */
enum class WeekDay(@JvmField val label: Char) {
    MONDAY('一'),
    TUESDAY('二'),
    WEDNESDAY('三'),
    THURSDAY('四'),
    FRIDAY('五'),
    SATURDAY('六'),
    SUNDAY('日');

    companion object {
        @JvmField
        val DAYS: List<WeekDay> = entries.toList()

        @JvmField
        val CALENDAR_ORDER: List<WeekDay> = listOf(SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY)
    }
}
