package app.video.ui

// No-op action used by the option dialogs until the first color theme has been applied.
class NumberSink(private val kind: Int) : (Number) -> Unit {
    override fun invoke(value: Number) {
        when (kind) {
            0 -> value.toInt()
            else -> value.toDouble()
        }
    }

    /**
     * Kind 0 converts to Int and any other kind to Double; both results are discarded.
     */
    companion object {
        val INT_INSTANCE = NumberSink(0)
        val DOUBLE_INSTANCE = NumberSink(1)
    }
}
