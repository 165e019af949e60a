/*
 * Applies one view model flow to the download screen: the type given at construction picks whether
 * a value replaces the whole task list, updates the concurrency text, switches the pause-all or
 * start-all button, or swaps one task's state.
 */
package app.download.scene

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import model.DownloadTask
import app.paging.ColorThemes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// type selects which of the view model's flows this collector handles
class DownloadStateCollector(private val scene: DownloadFragment, private val type: Int) :
    FlowCollector<Any?> {

    /**
     * Each value is cast to the type its branch expects, so a collector must only be attached to
     * the flow that matches its type.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> scene.adapter.submitList(value as List<UiDownloadItem>)
            1 -> {
                val count = (value as Number).toInt()
                val binding = scene.requireBinding()
                val stringBuilder = SpannableStringBuilder()
                stringBuilder.append("同时缓存数量为 ")
                val color = ColorThemes.defaultTheme.themeColor
                val span = ForegroundColorSpan(color)
                val start = stringBuilder.length
                stringBuilder.append(count.toString())
                // The span covers only the appended digits, e.g. for count 3 only "3" is drawn in
                // the theme color after the "Simultaneous download count is " label.
                stringBuilder.setSpan(span, start, stringBuilder.length, 17)
                binding.storageInfo.setText(SpannedString(stringBuilder))
            }

            2 -> {
                val isRunning = value as Boolean
                // The button's label and its click action are replaced together, so the listener
                // always matches the text being shown.
                if (isRunning) {
                    scene.requireBinding().btnAllSelected.setText("全部暂停")
                    scene.requireBinding().btnAllSelected.setOnClickListener(ToggleClickListener(scene, 2))
                } else {
                    scene.requireBinding().btnAllSelected.setText("全部开始")
                    scene.requireBinding().btnAllSelected.setOnClickListener(ToggleClickListener(scene, 3))
                }
            }

            else -> {
                val pair = value as Pair<DownloadTask, TaskState>
                val first = pair.first
                val second = pair.second
                // A task whose id matches no item's uuid gives -1, which becomes null, and the
                // update is dropped.
                val index = scene.adapter.currentList.indexOfFirst { it.uuid == first.id }.takeIf { it != -1 }
                if (index != null) {
                    val adapter = scene.adapter
                    val list = adapter.currentList.toMutableList()
                    val oldItem = list[index]
                    // Only the state is replaced and every other field is copied, so submitList
                    // sees a new list with a single changed item.
                    list[index] = UiDownloadItem(
                        oldItem.name, oldItem.indexName, oldItem.videoId,
                        oldItem.videoIndex, oldItem.uuid, oldItem.cover, second
                    )
                    adapter.submitList(list)
                }
                // collect waits for emit to return before it takes the next value, so each state
                // update is followed by a 50 ms pause, even when no item matched.
                delay(50L)
            }
        }
    }
}
