/*
 * Routes callback values for RunFragment by the kind fixed at construction. Kind 0 takes window
 * insets and uses their bottom as the root's bottom margin. Any other kind takes a chosen count,
 * stores it in Aria's download config and then calls d0 on the navigation scene.
 */
package app.download.scene

import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import com.bytedance.scene.navigation.NavigationSceneGetter
import com.arialyy.aria.core.Aria

internal class DownloadSettingsHandler(
    private val fragment: RunFragment,
    private val kind: Int,
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    when (kind) {
      0 -> {
        it as Insets
        fragment.rootView.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = it.bottom }
      }
      else -> {
        // Any Number is accepted and truncated by toInt, so 3.0 becomes 3.
        val count = (it as Number).toInt()
        Aria.get(fragment.requireActivity()).downloadConfig.setMaxTaskNum(count)
        // maxTaskNumState gets the value read back from the config, not count itself.
        fragment.viewModel.maxTaskNumState.value = Aria.get(fragment.requireActivity()).downloadConfig.maxTaskNum
        NavigationSceneGetter.requireNavigationScene(fragment).d0()
      }
    }
  }
}
