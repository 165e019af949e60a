/*
 * Routes a click to one of many screen actions, chosen by the type number passed in with the
 * target object that the action works on. Numbers 7 to 28 each cast target to one expected class
 * and act on it, mostly by pushing or popping scenes, scrolling a list to the top or toggling a
 * view state. Any other number, 0 to 6 included, falls to the ErrorState retry call. A target that
 * does not match its number throws ClassCastException when clicked, and several branches also need
 * a non-null view.
 */
package app.ui.callback

import top.calmetra.talnotia.R
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.comment.CommentFragment
import app.comment.CommentReplyFragment
import app.fragment.collectors.FailResult
import app.fragment.collectors.fetchPage
import app.fragment.collectors.LoadingResult
import app.fragment.collectors.Success
import app.fragment.collectors.Uninitialized
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.binding.CollectInfoBinding
import app.device.DeviceFeatures
import app.download2.RequestRunner
import app.model2.IndexVideoInner
import app.network.model.ContactConfig
import app.network.model.TopNotice
import app.model2.Version
import app.fragment.CategoryFragment
import app.fragment.CategoryFragment2
import app.fragment.CollectInfoFragment
import app.fragment.DiscoverFragment
import app.fragment.HomePage
import app.fragment.MainFragment
import app.fragment.ResetPasswordFragment
import app.fragment.SearchFragment
import app.fragment.SearchFragment3
import app.player.info.DetailFragment
import app.player.info.RelatedFragment
import app.player.panel.EpisodePanelFragment
import app.download.scene.RunFragment
import app.fragment.SearchFragment2
import app.video.ui.EpisodeListFragment
import com.zy.multistatepage.state.ErrorState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import ui.animation.FadeTransition
import top.calmetra.talnotia.widget.PasswdEditText
import top.calmetra.talnotia.widget.SingleLineTextView

class ClickDispatcher(
    @JvmField val type: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (this.type) {
            // Kinds 0 to 6 were the bundled media3 player-control and material date-picker and
            // text-field click handlers merged into this class; the served libraries keep their own,
            // and nothing in the app makes a dispatcher of these kinds.
            7 -> {
                // This ErrorState is the multistatepage class, not the widget ErrorState that the
                // default branch uses.
                ErrorState.a(target as ErrorState, view)
            }

            8 -> {
                val item = target as IndexVideoInner
                // Ordinal 0 does nothing, and an ordinal above 2 throws
                // NoWhenBranchMatchedException, so a new moreReqType constant needs its own branch
                // here.
                when (item.moreReqType.ordinal) {
                    0 -> {}
                    1 -> {
                        // view!! and the require make a null view, or a parent that is not
                        // MainFragment, throw instead of navigating.
                        val parent = DeviceFeatures.findScene(view!!).parentScene
                        require(parent is MainFragment)
                        // The rank scene is looked up first by its id's string tag and then in
                        // childrenMap; if neither holds it, the !! throws NullPointerException.
                        val child = parent.findSceneByTag(R.id.rankFragment.toString())
                            ?: parent.childrenMap[R.id.rankFragment]!!
                        // typeId and isHome are put on the rank scene before selectById switches
                        // the navigation to it.
                        val bundle = Bundle()
                        bundle.putInt("typeId", item.typeId)
                        bundle.putBoolean("isHome", true)
                        child.j = bundle
                        parent.requireBinding().navigation.selectById(R.id.rankFragment)
                    }
                    2 -> {
                        // A new CategoryFragment is built on each click with the item's id and
                        // pushed onto the navigation scene that owns the clicked view.
                        val scene = CategoryFragment()
                        val bundle = Bundle()
                        bundle.putInt("id", item.id)
                        scene.j = bundle
                        DeviceFeatures.requireNavigationScene(DeviceFeatures.findScene(view!!)).push(scene, null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            9 -> {
                val notice = target as TopNotice
                DeviceFeatures.openInApp(view!!, notice.title, notice.content)
            }

            10 -> {
                (target as CommentReplyFragment).onClose.invoke()
            }

            11 -> {
                (target as CommentFragment).requireBinding().recyclerView.smoothScrollToPosition(0)
            }

            12 -> {
                val panel = target as EpisodePanelFragment
                val manager = panel.requireBinding().list.layoutManager as? LinearLayoutManager
                if (manager != null) {
                    // Flip the list order
                    panel.favorite = !panel.favorite
                    // stackFromEnd and reverseLayout both follow favorite, so each click switches
                    // between top-down order and reversed, bottom-anchored order, and the icon is
                    // then updated to match.
                    manager.stackFromEnd = panel.favorite
                    manager.reverseLayout = panel.favorite
                    panel.updateFavoriteIcon()
                }
            }

            13 -> {
                (target as DetailFragment).onClose.invoke()
            }

            14 -> {
                DeviceFeatures.navigationOf(target as RelatedFragment).pop()
            }

            15 -> {
                ((target as CollectInfoFragment).requireBinding() as CollectInfoBinding).recycler.smoothScrollToPosition(0)
            }

            16 -> {
                val fragment = target as DiscoverFragment
                // The state is read once. A failure retries loadData, loading ignores the click,
                // success shows the title and url, Uninitialized does nothing, and any other state
                // throws NoWhenBranchMatchedException.
                val state = fragment.discoverViewModel.state.value
                if (state is FailResult) {
                    fragment.discoverViewModel.loadData()
                } else if (state !is LoadingResult) {
                    if (state is Success) {
                        // The Success value must be a ContactConfig; any other type throws
                        // ClassCastException.
                        val info = state.value as ContactConfig
                        fragment.requireBinding().bar.setTitle(info.title)
                        fragment.requireBinding().webView.loadUrl(info.url)
                    } else if (state != Uninitialized.instance) {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            17 -> {
                val page = target as HomePage
                val appBar = page.requireBinding().appBarLayout
                // The expansion is animated only once the app bar has been laid out; before that
                // it is applied at once.
                appBar.setExpanded(true, ViewCompat.isLaidOut(appBar))
                page.requireBinding().scrollContent.smoothScrollToPosition(0)
            }

            18 -> {
                val page = target as CategoryFragment2
                val appBar = page.requireBinding().layout
                appBar.setExpanded(true, ViewCompat.isLaidOut(appBar))
                page.requireBinding().gridList.smoothScrollToPosition(0)
            }

            19 -> {
                val fragment = target as ResetPasswordFragment
                val activity = fragment.requireActivity()
                val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                // Insets type 8 is hidden before any check, so this happens even when validation
                // then fails.
                controller.hide(8)
                // Validate the three password fields before submitting
                val message: String
                // The checks run in order, and the first one that fails picks the message: any
                // empty field, then new and confirm differing, then the old password equal to the
                // confirmation.
                if (fragment.requireBinding().passwordInput.editText.text.length == 0 ||
                    fragment.requireBinding().newPasswordInput.editText.text.length == 0 ||
                    fragment.requireBinding().confirmPasswordInput.editText.text.length == 0
                ) {
                    message = "\u60a8\u7559\u4e0b\u5947\u602a\u7684\u7a7a\u767d\u54ce"
                } else if (fragment.requireBinding().newPasswordInput.editText.text.toString() !=
                    fragment.requireBinding().confirmPasswordInput.editText.text.toString()
                ) {
                    message = "\u4e24\u6b21\u8f93\u5165\u7684\u4e0d\u4e00\u6837\u634f"
                } else {
                    // Reaching here means new equals confirm, so this compares old with new. With
                    // old "a1" and new and confirm "b2", the request is sent; with all three "a1",
                    // the third message is posted.
                    if (fragment.requireBinding().passwordInput.editText.text.toString() !=
                        fragment.requireBinding().confirmPasswordInput.editText.text.toString()
                    ) {
                        val viewModel = fragment.viewModel
                        val oldPassword = fragment.requireBinding().passwordInput.editText.text.toString()
                        val newPassword = fragment.requireBinding().confirmPasswordInput.editText.text.toString()
                        val callback = ActionCallback(8, fragment)
                        // fetchPage runs in the view model's scope and reports through
                        // ActionCallback kind 8, and the early return skips postMessage.
                        viewModel.viewModelScope.launch {
                            fetchPage(viewModel, oldPassword, newPassword, callback)
                        }
                        return
                    }
                    message = "\u60a8\u600e\u4e48\u4e09\u4e2a\u90fd\u662f\u4e00\u6837\u5462"
                }
                fragment.postMessage(message)
            }

            20 -> {
                (target as SearchFragment3).requireBinding().searchFragmentRecycler.smoothScrollToPosition(0)
            }

            21 -> {
                (target as SearchFragment).performSearch()
            }

            22 -> {
                val version = target as Version
                RequestRunner.openUrl(view!!.context, version.url)
            }

            23 -> {
                val textView = target as SingleLineTextView
                val animation = FadeTransition(R.id.animation)
                val options = J2.a_2()
                options.filter = null
                options.translucent = false
                options.callback = null
                options.animation = animation
                // RunFragment is pushed by class, not as an instance, with the fade options, and
                // the navigation is found from the scene that holds the text view.
                DeviceFeatures.requireNavigationScene(DeviceFeatures.findScene(textView))
                    .push(RunFragment::class.java, null, options)
            }

            24 -> {
                DeviceFeatures.navigationOf(target as RunFragment).pop()
            }

            25 -> {
                val list = target as EpisodeListFragment
                // This is the same order flip as kind 12, kept in isFavorite and reflected by
                // updateFavoriteButton.
                val manager = list.requireBinding().list.layoutManager as? LinearLayoutManager
                if (manager != null) {
                    // Flip the list order
                    list.isFavorite = !list.isFavorite
                    manager.stackFromEnd = list.isFavorite
                    manager.reverseLayout = list.isFavorite
                    list.updateFavoriteButton()
                }
            }

            26 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ProducerScope<Any?>).trySend(Unit)
            }

            27 -> {
                val text = target as PasswdEditText
                // passwordVisible is flipped first, so the branch below applies the new state:
                // visible gets plain text and ic_eye, hidden gets masked text and ic_eye_off.
                text.passwordVisible = !text.passwordVisible
                val editText = text.editText
                // The selection is saved before the transformation method is replaced and restored
                // after, so the cursor stays where the user left it.
                val start = editText.selectionStart
                val end = editText.selectionEnd
                val instance: TransformationMethod
                if (text.passwordVisible) {
                    text.toggleIcon.setImageResource(R.drawable.ic_eye)
                    instance = HideReturnsTransformationMethod.getInstance()
                } else {
                    text.toggleIcon.setImageResource(R.drawable.ic_eye_off)
                    instance = PasswordTransformationMethod.getInstance()
                }
                editText.transformationMethod = instance
                editText.setSelection(start, end)
            }

            28 -> {
                val icon = target as ImageView
                // SearchFragment2 is pushed by class with no arguments or options, from the scene
                // that holds the icon.
                DeviceFeatures.requireNavigationScene(DeviceFeatures.findScene(icon))
                    .push(SearchFragment2::class.java, null, null)
            }

            // Kind 29, ErrorState's retry button: ErrorState now sets this call as its own
            // listener, so the widget does not wait on the screens this class names.
            else -> {
                // Every number without its own branch, 0 to 6 included, reaches this retry call,
                // and its cast fails unless target is the widget ErrorState.
                top.calmetra.talnotia.widget.state.ErrorState.retryOnClick(
                    target as top.calmetra.talnotia.widget.state.ErrorState,
                    view
                )
            }
        }
    }
}
