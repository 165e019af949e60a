package app.dispatch

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.binding.MainBinding
import app.binding.SearchBinding
import app.fragment.MainFragment
import app.fragment.SearchFragment
import com.bytedance.scene.navigation.PushResultCallback
import top.calmetra.talnotia.MainActivity

/**
 * One callback object serves several interfaces: `index` picks the branch and `target` is cast to
 * whatever type that branch expects. A mismatched index/target pair fails with ClassCastException
 * only when the callback fires.
 * The app's branches are the window insets (21, 22) and the search result. The rest were the
 * bundled media3 player, codec, DRM and frame-release, flac, input-content (androidx.core) and
 * okhttp event-listener callbacks merged into this class; the served libraries keep their own, and
 * nothing in the app makes one of those kinds.
 */
class MultiCallback(
    @JvmField val index: Int,
    @JvmField val target: Any?,
) : OnApplyWindowInsetsListener, PushResultCallback {

    public override fun onApplyWindowInsets(
        v: View,
        r0: WindowInsetsCompat
    ): WindowInsetsCompat {
        // r0 itself is returned unchanged in both branches.
        val a = r0
        when (index) {
            21 -> {
                val activity = target as MainActivity
                val viewModel = activity.viewModel
                val navigationBars = a.getInsets(2)
                viewModel.emitHotReadState(navigationBars)
                val viewModel1 = activity.viewModel
                val statusBars = a.getInsets(1)
                viewModel1.emitPopularState(statusBars)
                // Without a display cutout no cutout update is sent, so the view model keeps its
                // previous cutout value.
                if (a.displayCutout != null) {
                    val viewModel2 = activity.viewModel
                    val cutout = a.getInsets(128)
                    viewModel2.emitNewestState(cutout)
                }
                val viewModel3 = activity.viewModel
                val gestures = a.getInsets(32)
                viewModel3.emitRecommendState(gestures)
                return r0
            }
        }
        // Every index other than 21 treats the target as a MainFragment.
        val it = target as MainFragment
        val c = a.getInsets(2)
        // A zero bottom inset leaves the current margin in place rather than resetting it to 0.
        if (c.bottom != 0) {
            val bottomBar = (it.requireBinding() as MainBinding).navigation
            val marginLayoutParams = bottomBar.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.bottomMargin = c.bottom
            // The params are assigned back so the changed margin is applied to the view.
            bottomBar.layoutParams = marginLayoutParams
        }
        return r0
    }

    override fun onResult(o: Any?) {
        val it = target as SearchFragment
        // A null result leaves the search bar text unchanged.
        if (o != null) {
            val textView = (it.requireBinding() as SearchBinding).bar.editText
            textView.setText(o.toString())
        }
    }
}
