/*
 * Collects detail results for the player screen. A success stores the detail in the view model, a
 * parse error opens a dialog showing the raw text, and any other result shows its message on the
 * loading view.
 */
package app.player.jobs

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import top.calmetra.talnotia.player.PlayerScene

internal suspend fun PlayerScene.playerErrorObserver() {
    val vm = videoViewModel
    vm.idFlow.flow.collect { result ->
        when (result) {
            is CollectDetailResult.Success -> {
                vm.currentDetail.value = result.detail
            }

            is CollectDetailResult.ParseError -> {
                MaterialAlertDialogBuilder(requireActivity())
                    .setTitle("视频详情解析失败")
                    .setMessage("ISSUE 反馈以下内容，再附上播放页的截图：${result.text}")
                    .setPositiveButton("确定") { _, _ -> }
                    .show()
            }

            else -> {
                detailLoadingView.error(result.msg)
            }
        }
    }
}
