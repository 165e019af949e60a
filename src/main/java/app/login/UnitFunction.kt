/*
 * A singleton no-argument function that does nothing and returns Unit.
 */
package app.login

internal object UnitFunction : () -> Unit {
    override fun invoke() {
    }
}
