/*
 * A shared no-argument function that does nothing when invoked.
 */
package app.fragment.collectors

internal object NoOpUnitFunction : () -> Unit {

    override fun invoke() {
    }

}
