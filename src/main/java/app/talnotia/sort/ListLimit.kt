package app.talnotia.sort

import app.download.scene.UiDownloadItem

/**
 * Order of the download lists (SwitchCollector case 11, kind 10): the tasks of one video together,
 * by video id, each video's episodes in episode order.
 */
class ListLimit(val kind: Int) : Comparator<UiDownloadItem> {
    override fun compare(a: UiDownloadItem, b: UiDownloadItem): Int {
        if (a.videoId != b.videoId) return a.videoId.compareTo(b.videoId)
        return a.videoIndex.compareTo(b.videoIndex)
    }
}
