/*
 * Handles clicks on the video info screen, where each listener carries one action code, fixed at
 * construction, that picks the behaviour. Code 0 reads the related-content state and, once it has
 * loaded, hands the advert to the device helper for its request type. Codes 1 and 6 raise history
 * view model flags, and every unlisted code, 5 included, raises the buffering flag. Code 2 runs
 * the donate check, 3 copies share text and 4 returns the screen to the top.
 */
package app.player.info

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.advert.AdvertType
import app.network.model.AdvertData
import app.binding.VideoInfoBinding
import app.device.DeviceFeatures
import app.ext.openMap
import com.bytedance.scene.navigation.NavigationSceneGetter
import androidx.lifecycle.lifecycleScope
import app.fragment.collectors.FailResult
import app.fragment.collectors.LoadingResult
import app.fragment.collectors.Success
import app.fragment.collectors.Uninitialized
import ui.animation.FadeTransition
/* import app.scene.push.PushConfig */
import kotlinx.coroutines.launch
import top.calmetra.talnotia.R

class VideoClickListener(private val scene: VideoInfoFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {

        when (action) {
            0 -> {
                // The state is read once per click; loading, failed and uninitialized states make
                // the click do nothing, so only a loaded advert reacts.
                when (val relatedState = scene.videoInfoViewModel.relatedState.value) {
                    is LoadingResult -> {}
                    is FailResult -> {}
                    is Success -> {
                        // A successful result must carry AdvertData, or this cast throws
                        // ClassCastException.
                        val advertData = relatedState.value as AdvertData
                        when (AdvertType.of(advertData.reqType)) {
                            AdvertType.AD -> {
                                // reqContent must hold a decimal integer here; any other text
                                // makes toInt throw NumberFormatException before the advert is
                                // shown.
                                DeviceFeatures.showAdvert(
                                    advertData.reqContent.toInt(),
                                    null,
                                    view,
                                    advertData.name,
                                )
                            }

                            AdvertType.BROWSER -> {
                                DeviceFeatures.openUrl(
                                    view,
                                    advertData.name,
                                    advertData.reqContent,
                                )
                            }

                            AdvertType.MAP -> {
                                view.context.openMap(advertData.reqContent)
                            }

                            AdvertType.TEL -> {
                                DeviceFeatures.openTel(
                                    view,
                                    advertData.name,
                                    advertData.reqContent,
                                )
                            }

                            // Unlike the browser case, which passes name then reqContent, this
                            // passes reqContent in both positions.
                            AdvertType.URL -> {
                                DeviceFeatures.openUrl(
                                    view,
                                    advertData.reqContent,
                                    advertData.reqContent,
                                )
                            }
                        }
                    }

                    is Uninitialized -> {}
                }
            }

            // Flags are only set to true from this listener; nothing here clears them.
            1 -> scene.historyViewModel.setLocked(true)

            // run is a suspend function, so it needs a coroutine; lifecycleScope cancels it if the
            // fragment's lifecycle ends first.
            2 -> scene.lifecycleScope.launch { DonateTask(scene).run() }

            // Replaces the clipboard's primary clip with fixed promotional text labelled
            // VideoShare.
            3 -> {
                (scene.V().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText("VideoShare", "什么？找不到地方看番？！快来动漫站啊宝，这儿的番又高清资源又多，你还有什么理由不用？！点击链接转跳吧！https://www.anime-site.example"),
                )

                scene.dispatchAction("复制成功")
            }

            // Both steps are needed because scrolling the list alone can leave a collapsed app bar
            // covering the first rows.
            4 -> {
                // 移动到顶部
                (scene.getBinding() as VideoInfoBinding).appBarLayout.setExpanded(true)

                (scene.getBinding() as VideoInfoBinding).recyclerView.smoothScrollToPosition(0)
            }

            // Kind 5 pushed PlayerRestrictScene, which is declared nowhere (nor PushConfig), and
            // nothing makes this kind.
            /*
            5 -> {
                val animation = FadeTransition(R.id.action_playerInfoFragment_to_playerRestrictFragment)
                val options = PushConfig()
                // Only the animation is given a value; filter and callback stay null and the
                // pushed scene is opaque.
                options.filter = null
                options.translucent = false
                options.callback = null
                options.animation = animation
                NavigationSceneGetter.requireNavigationScene(scene).e0(PlayerRestrictScene::class.java, null, options)
            }
            */

            6 -> scene.historyViewModel.setSeeking(true)

            else -> scene.historyViewModel.setBuffering(true)
        }
    }
}
