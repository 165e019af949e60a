/*
 * Turns values from the player's collectors into UI changes, with the constructor index choosing
 * the target. Indices 0 to 7 go through applyToggle. It adds a panel fragment on its first show,
 * shows it again on later ones and hides it on false. Indices 0 to 4 use the player_panel
 * container with panel animators and also rewire or disable the binding's button. Indices 5 to 7
 * use the more container with more animators. Index 8 writes a capped count into the tab badge,
 * and any higher index moves the view pager.
 */
package app.player.jobs

import app.binding.PlayerBinding
import top.calmetra.talnotia.R
import top.calmetra.talnotia.player.PlayerScene
import top.calmetra.talnotia.player.getBinding

/**
 * 切换选项变化时的UI更新lambda
 */
class ToggleOptionLambda(
    private val scene: PlayerScene,
    private val index: Int
) : Function1<Any?, Unit> {

    /**
     * A true value adds the index's fragment under its tag if it is not yet added, and otherwise
     * shows it. A false value hides it only when it is already added, so a false before any true
     * does nothing.
     */
    fun applyToggle(checked: Boolean) {
        when (index) {
            // Indices 0 to 4 share one pattern; only the scene, its tag and the TabClickListener
            // index differ.
            0 -> { // speed
                // setOnClickListener on the show path also makes the button clickable again,
                // undoing the isClickable = false left by an earlier hide.
                if (checked) {
                    val added = scene.isAddedFragment(scene.playerSpeedScene)
                    val speedScene = scene.playerSpeedScene
                    // An already-added fragment is shown again with the in animator instead of
                    // being added a second time.
                    if (!added) {
                        scene.addFragment(R.id.player_panel, speedScene, "player_speed", R.animator.panel_in)
                    } else {
                        scene.showFragment(speedScene, R.animator.panel_in)
                    }
                    (scene.getBinding() as PlayerBinding).button.setOnClickListener(TabClickListener(scene, 0))
                } else if (scene.isAddedFragment(scene.playerSpeedScene)) {
                    scene.hideFragment(scene.playerSpeedScene, R.animator.panel_out)
                    (scene.getBinding() as PlayerBinding).button.isClickable = false
                }
            }
            1 -> { // scale
                if (checked) {
                    val added = scene.isAddedFragment(scene.playerScaleScene)
                    val scaleScene = scene.playerScaleScene
                    if (!added) {
                        scene.addFragment(R.id.player_panel, scaleScene, "player_scale", R.animator.panel_in)
                    } else {
                        scene.showFragment(scaleScene, R.animator.panel_in)
                    }
                    (scene.getBinding() as PlayerBinding).button.setOnClickListener(TabClickListener(scene, 1))
                } else if (scene.isAddedFragment(scene.playerScaleScene)) {
                    scene.hideFragment(scene.playerScaleScene, R.animator.panel_out)
                    (scene.getBinding() as PlayerBinding).button.isClickable = false
                }
            }
            2 -> { // videoFrom
                if (checked) {
                    val added = scene.isAddedFragment(scene.videoFromScene)
                    val fromScene = scene.videoFromScene
                    if (!added) {
                        scene.addFragment(R.id.player_panel, fromScene, "video_from", R.animator.panel_in)
                    } else {
                        scene.showFragment(fromScene, R.animator.panel_in)
                    }
                    (scene.getBinding() as PlayerBinding).button.setOnClickListener(TabClickListener(scene, 2))
                } else if (scene.isAddedFragment(scene.videoFromScene)) {
                    scene.hideFragment(scene.videoFromScene, R.animator.panel_out)
                    (scene.getBinding() as PlayerBinding).button.isClickable = false
                }
            }
            3 -> { // videoList
                if (checked) {
                    val added = scene.isAddedFragment(scene.videoListScene)
                    val listScene = scene.videoListScene
                    if (!added) {
                        scene.addFragment(R.id.player_panel, listScene, "video_list", R.animator.panel_in)
                    } else {
                        scene.showFragment(listScene, R.animator.panel_in)
                    }
                    (scene.getBinding() as PlayerBinding).button.setOnClickListener(TabClickListener(scene, 3))
                } else if (scene.isAddedFragment(scene.videoListScene)) {
                    scene.hideFragment(scene.videoListScene, R.animator.panel_out)
                    (scene.getBinding() as PlayerBinding).button.isClickable = false
                }
            }
            4 -> { // danmaku
                if (checked) {
                    val added = scene.isAddedFragment(scene.danmakuSettingScene)
                    val danmakuScene = scene.danmakuSettingScene
                    if (!added) {
                        scene.addFragment(R.id.player_panel, danmakuScene, "danmaku_setting", R.animator.panel_in)
                    } else {
                        scene.showFragment(danmakuScene, R.animator.panel_in)
                    }
                    (scene.getBinding() as PlayerBinding).button.setOnClickListener(TabClickListener(scene, 4))
                } else if (scene.isAddedFragment(scene.danmakuSettingScene)) {
                    scene.hideFragment(scene.danmakuSettingScene, R.animator.panel_out)
                    (scene.getBinding() as PlayerBinding).button.isClickable = false
                }
            }
            // Indices 5, 6 and 7 place their fragments in R.id.more with more_in and more_out and
            // leave the button untouched.
            5 -> { // infoMore
                if (checked) {
                    val added = scene.isAddedFragment(scene.moreInfoScene)
                    val infoScene = scene.moreInfoScene
                    if (!added) {
                        scene.addFragment(R.id.more, infoScene, "info_more", R.animator.more_in)
                    } else {
                        scene.showFragment(infoScene, R.animator.more_in)
                    }
                } else if (scene.isAddedFragment(scene.moreInfoScene)) {
                    scene.hideFragment(scene.moreInfoScene, R.animator.more_out)
                }
            }
            6 -> { // download
                if (checked) {
                    val added = scene.isAddedFragment(scene.downloadScene)
                    val downloadScene = scene.downloadScene
                    if (!added) {
                        scene.addFragment(R.id.more, downloadScene, "download", R.animator.more_in)
                    } else {
                        scene.showFragment(downloadScene, R.animator.more_in)
                    }
                } else if (scene.isAddedFragment(scene.downloadScene)) {
                    scene.hideFragment(scene.downloadScene, R.animator.more_out)
                }
            }
            else -> { // urlList
                // Index 7 is the only value invoke sends to this branch, so it serves the url list
                // panel.
                if (checked) {
                    val added = scene.isAddedFragment(scene.urlListScene)
                    val urlScene = scene.urlListScene
                    if (!added) {
                        scene.addFragment(R.id.more, urlScene, "url_list", R.animator.more_in)
                    } else {
                        scene.showFragment(urlScene, R.animator.more_in)
                    }
                } else if (scene.isAddedFragment(scene.urlListScene)) {
                    scene.hideFragment(scene.urlListScene, R.animator.more_out)
                }
            }
        }
    }

    /**
     * Indices 0 to 7 take a toggle state (Success(Boolean) or Boolean; Uninitialized is skipped) and 8 a progress count. Every other index
     * expects a view pager page number. A value of another type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        // For 0 to 7, a Success has its value cast to Boolean, and any other non-Boolean value,
        // including null, is ignored. Any index above 8 converts the value with toInt and moves
        // the view pager to that page with a smooth scroll, for example 2.0 gives page 2.
        when (index) {
            in 0..7 -> if (value is app.fragment.collectors.Success) applyToggle(value.value as Boolean) else if (value is Boolean) applyToggle(value)
            8 -> { // badge count
                // Any Number is accepted, and toLong drops fractions, for example 12.9 becomes 12.
                val progress = (value as Number).toLong()
                // A count of 0 leaves the previous badge text in place rather than clearing it.
                if (progress != 0L) {
                    // Above 999 the text is capped, for example 1500 shows as "999+" and 42 as
                    // "42"; negative counts print as they are, for example -3 shows as "-3".
                    val display = if (progress > 999) "999+" else progress.toString()
                    (scene.getBinding() as PlayerBinding).tabs.binding.count.text = display
                }
            }
            else -> { // page
                (scene.getBinding() as PlayerBinding).viewPager.setCurrentItem((value as Number).toInt(), true)
            }
        }
    }
}
