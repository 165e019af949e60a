/*
 * Routes clicks on the player's control buttons to the hosting scene: kind picks the action, and
 * the PlayerControlsListener held by controls supplies the scene and its type. Type 0 treats that
 * scene as the online PlayerScene and any other type as LocalPlayerScene. Each branch works only
 * on that scene's view models or helpers, often by flipping a flag or posting Success(true) for an
 * observer to act on. Nothing is stored between clicks, and each click reads controlsListener
 * again, so it must hold a PlayerControlsListener before the first click arrives.
 */
package app.player.jobs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.compat.enterPictureInPicture
import app.fragment.collectors.Success
import com.bytedance.scene.navigation.NavigationSceneGetter
import app.device.DeviceFeatures.findScene
import kotlinx.coroutines.launch
import top.calmetra.talnotia.player.PlayerControls
import top.calmetra.talnotia.player.PlayerScene
import top.calmetra.talnotia.scene.video.LocalPlayerScene

// kind selects which control button the listener is attached to
class PlayerControlsClickListener(
    private val controls: PlayerControls, private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Kinds outside 0 to 13 fall through to the last branch, so a kind of 14 or -1 still
        // reaches the _playerSpeed or _showSpeed update rather than doing nothing.
        when(kind) {
            // Every branch except 13 casts controlsListener to PlayerControlsListener unchecked,
            // so any other listener, or none, makes the click throw instead of being ignored.
            0 -> with(controls.controlsListener as PlayerControlsListener) {
                // Type and scene class must agree: type 0 with a LocalPlayerScene listener, or a
                // non-zero type with a PlayerScene, throws ClassCastException at the cast.
                when(type) {
                    0 -> (listener as PlayerScene).apply {
                        // Both scene types make the same call on their navigation scene, so kind 0
                        // behaves alike in online and local playback.
                        NavigationSceneGetter.requireNavigationScene(this).d0()
                    }
                    else -> (listener as LocalPlayerScene).apply {
                        NavigationSceneGetter.requireNavigationScene(this).d0()
                    }
                }
            }
            1 -> with(controls.controlsListener as PlayerControlsListener) {
                when(type) {
                    0 -> (listener as PlayerScene).apply {
                        with(speedViewModel.value) {
                            // Online playback signals through a Success(true) state while local
                            // playback sets a plain Boolean, so observers of each scene type must
                            // watch different fields for the same button.
                            _loading.value = Success(true)
                        }
                    }
                    else -> (listener as LocalPlayerScene).apply {
                        videoListViewModel._showList.value = true
                    }
                }
            }
            2 -> with(controls.controlsListener as PlayerControlsListener) {
                // Only online playback reacts to kind 2; with a LocalPlayerScene listener the
                // click does nothing, though the listener is still cast and type is still checked.
                when(type) {
                    0 -> (listener as PlayerScene).apply {
                        with(speedViewModel.value) {
                            _featureLoading.value = Success(true)
                        }
                    }
                    else -> { }
                }
            }
            // The same button toggles the play state in online and local playback.
            3 -> with(controls.controlsListener as PlayerControlsListener) {
                when(type) {
                    0 -> (listener as PlayerScene).apply {
                        with(playerViewModel) {
                            mutablePlaying.value = !mutablePlaying.value
                        }
                    }
                    else -> (listener as LocalPlayerScene).apply {
                        with(playerViewModel) {
                            playing.value = !playing.value
                        }
                    }
                }
            }
            4 -> with(controls.controlsListener as PlayerControlsListener) {
                // Kind 4 flips the buffering flag in either scene, so false becomes true on one
                // click and false again on the next; no other state is changed here.
                when(type) {
                    0 -> (listener as PlayerScene).apply {
                        with(playerViewModel) {
                            mutableBuffering.value = !mutableBuffering.value
                        }
                    }
                    else -> (listener as LocalPlayerScene).apply {
                        with(playerViewModel) {
                            buffering.value = !buffering.value
                        }
                    }
                }
            }
            5 -> with(controls.controlsListener as PlayerControlsListener) {
                // Mute works the same way, inverting the muted state held by whichever view model
                // the scene type selects.
                when(type) {
                    0 -> (listener as PlayerScene).apply {
                        with(playerViewModel) {
                            mutableMuted.value = !mutableMuted.value
                        }
                    }
                    else -> (listener as LocalPlayerScene).apply {
                        with(playerViewModel) {
                            muted.value = !muted.value
                        }
                    }
                }
            }
            6 -> with(controls.controlsListener as PlayerControlsListener) {
                when(type) {
                    0 -> (listener as PlayerScene).apply {
                        // Picture-in-picture needs API 26; on older releases return@apply leaves
                        // only the apply block, so the click does nothing and raises no error.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            return@apply
                        }
                        // Online playback passes hasNext and hasPrevious so the actions match
                        // whether a next or previous item exists, while local playback calls
                        // buildPipActions with its defaults; setActions replaces any actions the
                        // shared builder held from an earlier click.
                        enterPictureInPicture(hostActivity,
                            pipParamsBuilder.value.setActions(buildPipActions(
                                hasNext = hasNext, hasPrevious = hasPrevious)
                            ).build()
                        )
                    }
                    else -> (listener as LocalPlayerScene).apply {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            return@apply
                        }
                        enterPictureInPicture(hostActivity,
                            pipParamsBuilder.value.setActions(buildPipActions()).build()
                        )
                    }
                }
            }
            7 -> with(controls.controlsListener as PlayerControlsListener) {
                // Kind 7 mirrors kind 1 but targets the episode state: _episodeLoading online and
                // _showEpisodes locally.
                when(type) {
                    0 -> (listener as PlayerScene).apply {
                        with(speedViewModel.value) {
                            _episodeLoading.value = Success(true)
                        }
                    }
                    else -> (listener as LocalPlayerScene).apply {
                        videoListViewModel._showEpisodes.value = true
                    }
                }
            }
            8 -> with(controls.controlsListener as PlayerControlsListener) {
                // Both scene types copy the same fixed share text under the label VideoPlayer,
                // replacing whatever the clipboard held, then confirm with a toast.
                when(type) {
                    0 -> (listener as PlayerScene).apply {
                        val clipboardManager = requireContext().getSystemService(
                            Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clipData = ClipData.newPlainText("VideoPlayer",
                            "什么？找不到地方看番？！快来示例站啊宝，这儿的番又高清资源又多，你还有什么理由不用？！点击链接转跳吧！https://www.anime-site.example")
                        clipboardManager.setPrimaryClip(clipData)
                        toaster().show("复制成功")
                    }
                    else -> (listener as LocalPlayerScene).apply {
                        val clipboardManager = requireContext().getSystemService(
                            Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clipData = ClipData.newPlainText("VideoPlayer",
                            "什么？找不到地方看番？！快来示例站啊宝，这儿的番又高清资源又多，你还有什么理由不用？！点击链接转跳吧！https://www.anime-site.example")
                        clipboardManager.setPrimaryClip(clipData)
                        toaster().show("复制成功")
                    }
                }
            }
            // Play here and pause in kind 10 go to playerViewModel's play state online and to
            // downloadViewModel for local files.
            9 -> with(controls.controlsListener as PlayerControlsListener) {
                when(type) {
                    0 -> (listener as PlayerScene).apply {
                        playerViewModel.setPlaying(true)
                    }
                    else -> (listener as LocalPlayerScene).apply {
                        downloadViewModel.play()
                    }
                }
            }
            10 -> with(controls.controlsListener as PlayerControlsListener) {
                when(type) {
                    0 -> (listener as PlayerScene).apply {
                        playerViewModel.setPlaying(false)
                    }
                    else -> (listener as LocalPlayerScene).apply {
                        downloadViewModel.pause()
                    }
                }
            }
            11 -> with(controls.controlsListener as PlayerControlsListener) {
                // Only online playback updates preferences; for local playback kind 11 does
                // nothing.
                when(type) {
                    0 -> (listener as PlayerScene).apply {
                        val model = playerViewModel
                        // Launched in viewModelScope so the data-store write outlives the click
                        // but is cancelled once the view model is cleared; onClick returns at once
                        // without waiting for it.
                        model.viewModelScope.launch { PlayerPreferencesUpdater(model) }
                    }
                    else -> {
                    }
                }
            }
            12 -> with(controls.controlsListener as PlayerControlsListener) {
                // Quality selection exists only for online playback, so local listeners ignore
                // kind 12.
                when(type) {
                    0 -> (listener as PlayerScene).apply {
                        with(speedViewModel.value) {
                            _quality.value = Success(true)
                        }
                    }
                    else -> {
                    }
                }
            }
            13 -> {
                // PlayerMenuScene is declared nowhere, served by no library and told of by nothing
                // else in the app, so the push stays as written, out of the build.
                /*
                requireNavigation(findScene(controls)).push(PlayerMenuScene::class.java, null, null)
                */
            }
            else -> with(controls.controlsListener as PlayerControlsListener) {
                // This fallback drives the speed control: online posts Success(true) to
                // _playerSpeed, local sets _showSpeed.
                when(type) {
                    0 -> (listener as PlayerScene).apply {
                        with(speedViewModel.value) {
                            _playerSpeed.value = Success(true)
                        }
                    }
                    else -> (listener as LocalPlayerScene).apply {
                        videoListViewModel._showSpeed.value = true
                    }
                }
            }
        }
    }
}
