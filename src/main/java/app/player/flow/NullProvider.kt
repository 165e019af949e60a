/*
 * A provider function that always returns null, whatever the call site.
 */
package app.player.flow

object NullProvider : () -> Any? {
    override fun invoke(): Any? = null
}
