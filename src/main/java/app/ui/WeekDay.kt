package app.ui

/**
 * The days of the week, Sunday first as Calendar.DAY_OF_WEEK counts them, each with the
 * one-character label it shows (the schedule's pages number them 1..7 from Monday: entry 0 is
 * day 7). DAYS lists them Monday first, as the week view and the schedule pager show them;
 * `CALENDAR_ORDER[dayOfWeek - 1]` is today.
 */
enum class WeekDay(@JvmField val label: Char) {
    SUNDAY('日'),
    MONDAY('一'),
    TUESDAY('二'),
    WEDNESDAY('三'),
    THURSDAY('四'),
    FRIDAY('五'),
    SATURDAY('六');

    companion object {
        @JvmField
        val DAYS: List<WeekDay> = listOf(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY)

        @JvmField
        val CALENDAR_ORDER: List<WeekDay> = entries.toList()
    }
}
