package app.ui.callback

import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.async.Completion
import app.async.CompletionState
import app.comment.CommentFragment
import app.comment.CommentReplyFragment
import app.engine.PlaybackImpl
import app.fragment.collectors.FailResult
import app.fragment.collectors.fetchPage
import app.fragment.collectors.LoadingResult
import app.fragment.collectors.Success
import app.fragment.collectors.Uninitialized
import app.insets.InsetsControllerApi20
import app.insets.InsetsControllerApi26
import app.insets.InsetsControllerApi30
import app.insets.ViewStates
import app.keyboard.KeyboardController
import app.model2.IndexVideoInner
import app.model2.PageInfo
import app.model2.TopNotice
import app.model2.Version
import app.nav.NavHelper
import app.fragment.CategoryFragment
import app.fragment.CategoryFragment2
import app.fragment.CollectInfoFragment
import app.fragment.DiscoverFragment
import app.fragment.HomePage
import app.fragment.MainFragment
import app.fragment.ResetPasswordFragment
import app.fragment.SearchFragment
import app.fragment.SearchFragment3
import app.playback.BasePlayback
import app.player.info.DetailFragment
import app.player.info.RelatedFragment
import app.player.panel.EpisodePanelFragment
import app.push.PushConfig
import app.download.scene.RunFragment
import app.search.SearchPage
import app.support.SceneNav
import app.support.TrackParameters
import app.support.TrackParametersBuilder
import app.textfield.ClearTextIconDelegate
import app.textfield.DropdownIconDelegate
import app.textfield.PasswordToggleIconDelegate
import app.transition.SharedViewAnimation
import app.ui.action.ActionCallback
import app.util.Links
import app.video.ui.EpisodeListFragment
import com.zy.multistatepage.state.ErrorState
import kotlinx.coroutines.launch
import top.calmetra.talnotia.widget.PasswdEditText
import top.calmetra.talnotia.widget.SingleLineTextView

/**
 * type selects both the branch and the class target is cast to. A mismatched target throws
 * ClassCastException on click, and any unlisted type falls through to the last branch.
 */
class ClickDispatcher(
    @JvmField val type: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (this.type) {
            0 -> {
                val controls = (target as TrackMenuAdapter).controls
                val player = controls.player
                // Track changes happen only when a player exists and reports command 29 available.
                // Otherwise the click is ignored and the window stays open.
                if (player != null && (player as BasePlayback).isCommandAvailable(29)) {
                    // The current parameters are copied into a builder, so only overrides of type
                    // 1 are dropped and every other selection is kept.
                    val parameters = (controls.player as PlaybackImpl).currentTrackParameters()
                    val current = controls.player
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    val updated = TrackParameters(builder)
                    (current as PlaybackImpl).applyTrackParameters(updated)
                    val string = controls.resources.getString(2131886218)
                    controls.settingsAdapter.subTexts[1] = string
                    controls.settingsWindow.dismiss()
                }
            }

            1 -> {
                val holder = target as SettingsRowHolder
                val adapterPosition = holder.adapterPosition
                val controls = holder.controls
                val anchor = controls.anchorView
                // Row 0 opens the speed list and row 1 the audio track list. Any other row only
                // closes the window.
                val adapter = if (adapterPosition == 0) {
                    controls.speedAdapter
                } else {
                    if (adapterPosition != 1) {
                        controls.settingsWindow.dismiss()
                        return
                    }
                    controls.audioTrackAdapter
                }
                controls.showSettingsWindow(adapter, anchor)
            }

            2 -> {
                val controls = (target as TrackMenuAdapter).controls
                val player = controls.player
                if (player != null && (player as BasePlayback).isCommandAvailable(29)) {
                    val parameters = (controls.player as PlaybackImpl).currentTrackParameters()
                    val current = controls.player
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextFlags = -3
                    val updated = TrackParameters(builder)
                    (current as PlaybackImpl).applyTrackParameters(updated)
                    controls.settingsWindow.dismiss()
                }
            }

            3 -> {
                (target as com.google.android.material.datepicker.l_2).e()
                throw NullPointerException()
            }

            4 -> {
                val delegate = target as ClearTextIconDelegate
                val editText = delegate.editText
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshIconState()
                }
            }

            5 -> {
                (target as DropdownIconDelegate).toggleDropdown()
            }

            6 -> {
                val delegate = target as PasswordToggleIconDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // The cursor end is captured first because changing the transformation method
                    // can move it. It is put back once the switch is done.
                    val selectionEnd = editText.selectionEnd
                    val current = delegate.editText
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        delegate.editText.transformationMethod = null
                    } else {
                        delegate.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, and setSelection(-1) would
                    // throw.
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd)
                    }
                    delegate.refreshIconState()
                }
            }

            7 -> {
                ErrorState.a(target as ErrorState, view)
            }

            8 -> {
                val item = target as IndexVideoInner
                // Ordinal 0 does nothing, 1 switches the main tab, and 2 opens a CategoryFragment.
                // Any other ordinal throws.
                when (item.linkType.ordinal) {
                    0 -> {}
                    1 -> {
                        val parent = SceneNav.findScene(view).e
                        // Throws IllegalArgumentException unless the enclosing scene is a
                        // MainFragment.
                        require(parent is MainFragment)
                        // The tab's child scene is looked up by the tab id as a string. If none
                        // exists yet, it comes from pages, and !! throws when the id is absent
                        // there too.
                        val child = parent.findChildScene(2131361881.toString())
                            ?: parent.pages.value[2131361881]!!
                        val bundle = Bundle()
                        bundle.putInt("typeId", item.typeId)
                        bundle.putBoolean("isHome", true)
                        child.j = bundle
                        parent.rootBinding().navBar.selectItem(2131361881)
                    }
                    2 -> {
                        val scene = CategoryFragment()
                        val bundle = Bundle()
                        bundle.putInt("id", item.id)
                        scene.j = bundle
                        SceneNav.requireNavigation(SceneNav.findScene(view)).pushScene(scene, null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            9 -> {
                val notice = target as TopNotice
                SceneNav.openAction(view, notice.action, notice.value)
            }

            10 -> {
                (target as CommentReplyFragment).clickHandler.invoke()
            }

            11 -> {
                (target as CommentFragment).viewBinding().list.smoothScrollToPosition(0)
            }

            12 -> {
                val panel = target as EpisodePanelFragment
                // Nothing changes unless the list uses a LinearLayoutManager. With reverseLayout
                // and stackFromEnd both true, items run in reverse while the list still fills from
                // the top.
                val manager = panel.requireBinding().list.layoutManager as? LinearLayoutManager
                if (manager != null) {
                    // Flip the list order
                    panel.reversed = !panel.reversed
                    manager.stackFromEnd = panel.reversed
                    manager.reverseLayout = panel.reversed
                    panel.onOrderChanged()
                }
            }

            13 -> {
                (target as DetailFragment).clickHandler.invoke()
            }

            14 -> {
                NavHelper.navigationOf(target as RelatedFragment).pop()
            }

            15 -> {
                (target as CollectInfoFragment).viewBinding().list.smoothScrollToPosition(0)
            }

            16 -> {
                val fragment = target as DiscoverFragment
                // A failed load retries the fetch and a running load is ignored. A loaded page
                // fills the title and web view, Uninitialized does nothing, and any other state
                // throws.
                val state = fragment.viewModel.value.store.state.value
                if (state is FailResult) {
                    fragment.viewModel.value.fetch()
                } else if (state !is LoadingResult) {
                    if (state is Success<*>) {
                        val info = state.data as PageInfo
                        fragment.requireBinding().titleBar.setTitle(info.title)
                        fragment.requireBinding().webView.loadUrl(info.url)
                    } else if (state != Uninitialized) {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            17 -> {
                val page = target as HomePage
                val appBar = page.rootBinding().appBar
                appBar.l(true, ViewStates.isLaidOut(appBar), true)
                page.rootBinding().list.smoothScrollToPosition(0)
            }

            18 -> {
                val page = target as CategoryFragment2
                val appBar = page.viewBinding().appBar
                appBar.l(true, ViewStates.isLaidOut(appBar), true)
                page.viewBinding().list.smoothScrollToPosition(0)
            }

            19 -> {
                val fragment = target as ResetPasswordFragment
                val activity = fragment.requireActivity()
                val window = activity.window
                val decorView = activity.window.decorView
                val keyboard = KeyboardController(decorView, 4)
                val sdk = Build.VERSION.SDK_INT
                // The controller is picked by SDK level. API 30 and up wraps
                // window.insetsController, while 26 to 29 and older versions pass the window
                // itself.
                val controller = if (sdk >= 30) {
                    val api30 = InsetsControllerApi30(window.insetsController, keyboard)
                    // The API 30 controller gets only the insets controller in its constructor, so
                    // the window is assigned separately.
                    api30.window = window
                    api30
                } else if (sdk >= 26) {
                    InsetsControllerApi26(window, keyboard)
                } else {
                    InsetsControllerApi20(window, keyboard)
                }
                controller.hide(8)
                // Validate the three password fields before submitting
                val message: String
                // Three checks run in order: no field empty, new and confirm equal, old and
                // confirm different. Only when all pass is a request sent and no toast shown.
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
                    // new equals confirm at this point, so comparing old with confirm is the same
                    // as comparing old with new.
                    if (fragment.requireBinding().passwordInput.editText.text.toString() !=
                        fragment.requireBinding().confirmPasswordInput.editText.text.toString()
                    ) {
                        val viewModel = fragment.viewModel
                        // Both passwords are read from the views before launch, so the coroutine
                        // never touches the binding.
                        val oldPassword = fragment.requireBinding().passwordInput.editText.text.toString()
                        val newPassword = fragment.requireBinding().confirmPasswordInput.editText.text.toString()
                        val callback = ActionCallback(8, fragment)
                        viewModel.viewModelScope.launch {
                            fetchPage(viewModel, oldPassword, newPassword, callback)
                        }
                        // Returning here skips the toast. The outcome is reported through the
                        // callback instead.
                        return
                    }
                    message = "\u60a8\u600e\u4e48\u4e09\u4e2a\u90fd\u662f\u4e00\u6837\u5462"
                }
                fragment.postMessage(message)
            }

            20 -> {
                (target as SearchFragment3).viewBinding().list.smoothScrollToPosition(0)
            }

            21 -> {
                (target as SearchFragment).search()
            }

            22 -> {
                val version = target as Version
                // Requires a non-null view; a null one throws NullPointerException.
                Links.openUrl(view!!.context, version.url)
            }

            23 -> {
                val textView = target as SingleLineTextView
                val animation = SharedViewAnimation(2131363508)
                val options = PushConfig()
                options.filter = null
                options.clearTask = false
                options.callback = null
                // RunFragment is pushed with a shared-view animation and without clearing the
                // task.
                options.animation = animation
                SceneNav.requireNavigation(SceneNav.findScene(textView))
                    .pushClass(RunFragment::class.java, null, options)
            }

            24 -> {
                NavHelper.navigationOf(target as RunFragment).pop()
            }

            25 -> {
                val list = target as EpisodeListFragment
                val manager = list.requireBinding().list.layoutManager as? LinearLayoutManager
                if (manager != null) {
                    // Flip the list order
                    list.reversed = !list.reversed
                    manager.stackFromEnd = list.reversed
                    manager.reverseLayout = list.reversed
                    list.onOrderChanged()
                }
            }

            26 -> {
                val completion = target as Completion
                (completion as CompletionState).complete(Unit)
            }

            27 -> {
                val text = target as PasswdEditText
                // The flag is flipped first so the icon and transformation follow the new state.
                text.visible = !text.visible
                val editText = text.editText
                // Both selection ends are restored after the switch, so a selected range survives
                // the toggle and not just the cursor.
                val start = editText.selectionStart
                val end = editText.selectionEnd
                val instance: TransformationMethod
                if (text.visible) {
                    text.toggleIcon.setImageResource(2131230998)
                    instance = HideReturnsTransformationMethod.getInstance()
                } else {
                    text.toggleIcon.setImageResource(2131230997)
                    instance = PasswordTransformationMethod.getInstance()
                }
                editText.transformationMethod = instance
                editText.setSelection(start, end)
            }

            28 -> {
                val icon = target as ImageView
                SceneNav.requireNavigation(SceneNav.findScene(icon))
                    .pushClass(SearchPage::class.java, null, null)
            }

            else -> {
                top.calmetra.talnotia.widget.state.ErrorState.retryOnClick(
                    target as top.calmetra.talnotia.widget.state.ErrorState,
                    view
                )
            }
        }
    }
}
