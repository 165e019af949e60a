package app.adapter

/**
 * pos is set once and never read by invoke.
 */
class BinaryLambda(pos: Int) : Function2<Any?, Any?, Unit> {
    val pos: Int

    init {
        this.pos = pos
    }

    // Both variants ignore their arguments; pos only tells the instances apart
    override fun invoke(a: Any?, b: Any?) {
    }

    /**
     * Shared instances. PANEL_ACTION is PanelAdapter's default callback when its viewType is 1.
     */
    companion object {
        @JvmField
        val ROW_ACTION: BinaryLambda = BinaryLambda(0)

        @JvmField
        val PANEL_ACTION: BinaryLambda = BinaryLambda(1)
    }
}
