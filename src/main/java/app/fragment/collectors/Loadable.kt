package app.fragment.collectors

/**
 * A typed load state: Uninitialized until the load answers, then Success with its value or Error
 * with what went wrong.
 */
sealed class Loadable<out T> {
    object Uninitialized : Loadable<Nothing>()

    data class Success<out T>(val value: T) : Loadable<T>()

    data class Error(val error: Throwable) : Loadable<Nothing>()
}
