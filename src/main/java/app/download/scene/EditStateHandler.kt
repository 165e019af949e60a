/*
 * Updates SourceFragment's top and bottom bars from adapter callbacks, by the kind fixed at
 * construction. Kind 0 takes the current selection list: the bottom bar's select action is enabled
 * when the list is non-empty, and select-all is marked when the list covers every adapter item.
 * Other kinds take the adapter's mode.
 */
package app.download.scene

import android.view.View
import app.binding.SourceBinding
import top.calmetra.talnotia.adapter.multiple.BackMode
import top.calmetra.talnotia.adapter.multiple.ViewState as BackState
import top.calmetra.talnotia.adapter.multiple.ClosableMode

internal class EditStateHandler(
    private val fragment: SourceFragment,
    private val kind: Int,
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    when (kind) {
      0 -> {
        it as List<*>
        (fragment.requireBinding() as SourceBinding).bottomBar.setSelectEnabled(it.isNotEmpty())
        (fragment.requireBinding() as SourceBinding).bottomBar.updateSelectAll(it.size == fragment.adapter.itemCount)
      }
      else ->
          when (it as BackState) {
            // BackMode offers the cancel action, whose SelectionToggle kind 2 turns selection off,
            // and shows the bottom bar. ClosableMode offers edit again, where kind 1 turns
            // selection on, and hides the bar with GONE.
            BackMode -> {
              (fragment.requireBinding() as SourceBinding).topBar.addTextAction("取消编辑", SelectionToggle(fragment, 2))
              (fragment.requireBinding() as SourceBinding).bottomBar.setVisibility(View.VISIBLE)
            }
            ClosableMode -> {
              (fragment.requireBinding() as SourceBinding).topBar.addTextAction("编辑", SelectionToggle(fragment, 1))
              (fragment.requireBinding() as SourceBinding).bottomBar.setVisibility(View.GONE)
            }
          }
    }
  }
}
