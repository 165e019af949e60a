/*
 * Holds shared no-op callbacks used as binders before any theme arrives.
 */
package app.player.panel

internal object NumberConsumer {
    @JvmField
    val intConsumer: (Int) -> Unit = {}

    @JvmField
    val doubleConsumer: (Double) -> Unit = {}
}
