package app.fragment

/**
 * The do-nothing callback: handed where a state or value must be taken and nothing is to be done
 * with it (a state container told that the content shows, a load state with no action). One
 * instance serves every caller.
 */
object EmptyConsumer : (Any?) -> Unit {
    /** The shared instance, as the Kotlin callers name it. */
    val instance: EmptyConsumer get() = this

    /** The shared instance, as the state collectors name it. */
    val NONE: EmptyConsumer get() = this

    override fun invoke(p1: Any?) {
    }
}
