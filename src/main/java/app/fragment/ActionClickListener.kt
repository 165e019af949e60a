/*
 * Handles clicks on the me page's entries, choosing what to do from the actionType fixed at
 * construction. Values 0 to 6 either start the sponsor check in owner's lifecycle scope, navigate
 * to a page through Navigation.of(owner), or copy a share text to the clipboard. Any other value
 * reads the current advert state from owner's meViewModel. Only when that state is Success does it
 * dispatch on the advert's request type to a DeviceFeatures or RequestRunner call.
 */
package app.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.download.scene.LocalDownloadScene
import app.download2.RequestRunner
import app.fragment.collectors.FailResult
import app.fragment.collectors.LoadingResult
import app.fragment.collectors.Success
import app.fragment.collectors.Uninitialized
import app.history.HistoryFragment
import app.model2.AdvertData
import app.device.DeviceFeatures
import navigation.Navigation
import kotlinx.coroutines.launch

internal class ActionClickListener(
    private val owner: MeFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // Action 0: 赞助
                owner.lifecycleScope.launch {
                    // The job suspends, so it runs in owner's lifecycleScope and is cancelled with
                    // that lifecycle.
                    SponsorMessageJob(owner).execute()
                }
            }

            1 -> {
                // Action 1: 查看历史
                Navigation.of(owner).navigate(HistoryFragment::class.java)
            }

            2 -> {
                // Action 2 opens the settings page.
                Navigation.of(owner).navigate(SettingFragment::class.java)
            }

            3 -> {
                // Action 3: 收藏
                Navigation.of(owner).navigate(CollectFragment::class.java)
            }

            4 -> {
                // Action 4: 分享/复制链接
                val clipboard = owner.requireContext().getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager

                val text = "什么？找不到地方看番？！快来次元城啊宝，这儿的番又高清资源又多，你还有什么理由不用？！点击链接转跳吧！https://www.anime-portal.example"

                // Replaces the current primary clip; the label is clip metadata, not part of the
                // pasted text.
                clipboard.setPrimaryClip(ClipData.newPlainText("TalnoTia", text))
                owner.postMessage("复制成功")
            }

            5 -> {
                // Action 5: 离线下载
                Navigation.of(owner).navigate(LocalDownloadScene::class.java)
            }

            6 -> {
                // Action 6 opens the about page.
                Navigation.of(owner).navigate(AboutFragment::class.java)
            }

            else -> {
                // Default: 广告点击
                val state = owner.meViewModel.advertState.value
                // Any state but Success, including loading and failure, makes the click do
                // nothing, so clicks before the advert has loaded are dropped.
                when (state) {
                    is Uninitialized -> Unit // Do nothing
                    is LoadingResult, is FailResult -> Unit

                    is Success -> {
                        val data = state.value
                        // Throws ClassCastException if a Success value is not AdvertData.
                        val adData = data as AdvertData
                        // 提取广告参数
                        val reqType = adData.reqType
                        val title = adData.name
                        val content = adData.reqContent

                        // Dispatches on the enum's declaration position rather than on its
                        // constants, so reordering the request type's constants changes which
                        // branch runs.
                        when (reqType.ordinal) {
                            0 -> {
                                // reqContent must hold an integer here; a non-numeric value makes
                                // toInt() throw NumberFormatException.
                                DeviceFeatures.openAppAction(
                                    adData.reqContent.toInt(),
                                    null,
                                    view, title,
                                )
                            }

                            1 -> {
                                DeviceFeatures.openLinkAction(
                                    view,
                                    title,
                                    content
                                )
                            }

                            2 -> {
                                // Unlike the other branches, this one passes the view's context
                                // rather than the view, and passes no title.
                                RequestRunner.openExternalUrl(view.context, adData.reqContent)
                            }

                            3 -> {
                                DeviceFeatures.openTargetAction(
                                    view,
                                    title,
                                    content
                                )
                            }

                            4 -> {
                                // content 同时作为两个参数传入
                                DeviceFeatures.openLinkAction(
                                    view,
                                    adData.reqContent,
                                    adData.reqContent
                                )
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }
    }
}
