/*
 * A no-argument action that turns the adapter's selection mode on for kinds 0 and 1, and off for
 * any other kind, such as 2.
 */
package app.download.scene

internal class SelectionToggle(
    private val fragment: SourceFragment,
    private val kind: Int,
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0, 1 -> fragment.adapter.setSelectionMode(true)
      else -> fragment.adapter.setSelectionMode(false)
    }
  }
}
