package retry

/** The retry action an error state starts with, before a screen sets its own: it does nothing. */
object DefaultRetryClick : () -> Unit {
    override fun invoke() {
    }
}
