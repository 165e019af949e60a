package app.download.manager

import app.api.DanmakuApi as VideoApi
import model.DownloadTask

/**
 * The address the episode's file is fetched from: its source address, resolved through the API
 * first when the task needs it (an unresolvable address comes back empty).
 */
internal suspend fun DownloadTask.fetchUrl(api: VideoApi): String =
    if (needParse) api.parseUrl(sourceUrl) else sourceUrl
