/*
 * Posts a not-yet-available notice through the scene when the video is playable, otherwise a
 * sign-in-required message.
 */
package app.player.info

class DonateTask(private val scene: VideoInfoFragment) {
    suspend fun run() {
        val playable = scene.videoInfoViewModel.isPlayable()

        scene.dispatchAction(
            when (playable) {
                true -> {
                    "暂未开放"
                }

                else -> "你需要登陆后，才可以进行赞助"
            },
        )
    }
}
