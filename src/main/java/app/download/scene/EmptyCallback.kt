/*
 * A Payload callback that ignores its argument and returns Unit.
 */
package app.download.scene

import app.event.Payload

internal object EmptyCallback : (Payload) -> Unit {
  override fun invoke(it: Payload) = Unit
}
