package app.player.jobs

import app.adapter.DiffCallback
import app.adapter.ScenePagerAdapter2
import app.comment.CommentFragment
import app.player.info.VideoInfoFragment
import com.bytedance.scene.group.UserVisibleHintGroupScene
import top.calmetra.talnotia.player.PlayerScene

/**
 * The pages below the player, in the order of its tabs: the video's info (0) and its comments (1).
 */
class PlayerPagerAdapter(scene: PlayerScene) : ScenePagerAdapter2(scene, DiffCallback(4)) {
    override fun getItemCount(): Int = 2

    // Each page has its own view type, so a holder never shows the other page.
    override fun getItemViewType(position: Int): Int = position

    override fun createScene(position: Int): UserVisibleHintGroupScene =
        if (position == 0) VideoInfoFragment() else CommentFragment()
}
