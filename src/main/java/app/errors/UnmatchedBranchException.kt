package app.errors

/** Kotlin's NoWhenBranchMatchedException under the shrunk name BackPressHandler throws. */
class UnmatchedBranchException : NoWhenBranchMatchedException()
