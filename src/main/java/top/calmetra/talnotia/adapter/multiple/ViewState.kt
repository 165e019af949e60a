package top.calmetra.talnotia.adapter.multiple

/**
 * The edit mode of the download lists (DownloadTaskAdapter, FileAdapter, EntryAdapter):
 * [ClosableMode] shows the list as it is (a long press starts selecting), [BackMode] is selecting
 * (the bottom bar shows, "取消编辑" goes back).
 */
sealed class ViewState

object ClosableMode : ViewState() {
    override fun toString() = "ClosableMode"
}

object BackMode : ViewState() {
    override fun toString() = "BackMode"
}
