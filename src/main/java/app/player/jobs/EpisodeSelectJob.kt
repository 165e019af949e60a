/*
 * Takes the first playlist emitted, sets the start position, then selects the episode at that
 * index.
 */
package app.player.jobs

import kotlinx.coroutines.flow.first
import top.calmetra.talnotia.player.VideoViewModel

internal suspend fun VideoViewModel.episodeSelectJob(
    episode: Int,
    startAt: Long,
) {
    val playlist = playlistFlow.first()
    val video = playlist[episode]
    startPosition.value = startAt
    selectEpisode(video, episode, playlist)
}
