/*
 * Provides one shared no-argument callback that does nothing when invoked.
 */
package login

internal object EmptyUnitFunction : () -> Unit {
    override fun invoke() {}
}
