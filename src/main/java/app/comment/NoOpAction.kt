/*
 * A shared no-argument callback whose invoke does nothing.
 */
package app.comment

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
