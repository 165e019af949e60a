package app.callback

import android.os.Bundle
import app.download.scene.CompletedState
import app.download.scene.DownloadState
import app.download.scene.SourceFragment
import com.bytedance.scene.navigation.NavigationSceneGetter
import top.calmetra.talnotia.scene.video.LocalPlayerScene

/**
 * A row action of a list adapter; kind picks the list. Kind 2, one video's downloaded episodes
 * (target a SourceFragment), gets (state, videoId, videoIndex): a downloaded episode opens the
 * local player with video_id and video_index; an episode not downloaded yet is left alone.
 */
class AdapterCallback(private val kind: Int, private val target: Any) : (DownloadState, Int, Int) -> Unit {
    override fun invoke(state: DownloadState, videoId: Int, videoIndex: Int) {
        when (kind) {
            else -> {
                if (state !is CompletedState) return
                val fragment = target as SourceFragment
                val playerScene = LocalPlayerScene()
                playerScene.setArguments(Bundle().apply {
                    putInt("video_id", videoId)
                    putInt("video_index", videoIndex)
                })
                NavigationSceneGetter.requireNavigationScene(fragment).push(playerScene, null)
            }
        }
    }
}
