/*
 * Wraps a downstream FlowCollector and, for each emitted value, picks a transformation by the
 * fixed cId, then forwards the result. The branches either drop unwanted values, reshape download
 * task lists, or read one preference and substitute a default when it is unset.
 */
package app.talnotia.ui

import app.talnotia.sort.ListLimit
import app.download.scene.CompletedState
import app.download.scene.UiDownloadItem
import model.DownloadTask as DownloadTask2
import app.prefs.PrefKeys
import app.prefs.Prefs
import app.util.Boxed
import kotlinx.coroutines.flow.FlowCollector

/**
 * Dispatches on cId. Each branch casts value to the type it expects, so a mismatched value throws
 * ClassCastException. Any cId outside 2..19 reads the subtitle pref.
 */
class SwitchCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val cId: Int,  //类型
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (cId) {
            2 -> (value as Boxed).t?.let { collector.emit(it) }
            3 -> value?.let { collector.emit(it) }
            4 -> if (value is List<*>) collector.emit(value)
            // Counts tasks whose state is 0, 1 or -1, and a null list counts as empty; states [0,
            // 2, -1] give 2.
            5 -> collector.emit((value as List<DownloadTask2>?).orEmpty().count { it.state == 0 || it.state == 1 || it.state == -1})
            6 -> if ((value as String).isNotEmpty()) collector.emit(value)
            7 -> if ((value as List<Int>).isNotEmpty()) collector.emit(value)
            // Keeps visible tasks whose state is not 2, while branch 9 keeps the visible state-2
            // tasks, so the two split the visible tasks between them.
            8 -> collector.emit((value as List<DownloadTask2>).filter { it.state != 2 && !it.hidden })
            9 -> collector.emit((value as List<DownloadTask2>).filter { it.state == 2 && !it.hidden })
            10 -> collector.emit((value as List<DownloadTask2>).filter { it.state != 2 && !it.hidden })
            // Maps every task regardless of state, wrapping its size in CompletedState, then
            // orders the items with ListLimit(10).
            11 -> collector.emit((value as List<DownloadTask2>).map {
                UiDownloadItem(
                    it.name,
                    it.episodeName,
                    it.videoId,
                    it.videoIndex,
                    it.uuid,
                    it.cover,
                    CompletedState(it.size)
                )
            }.sortedWith(ListLimit(10)))

            // An unset set becomes an empty list, and each element is converted with toInt.
            12 -> collector.emit(((value as Prefs).get(PrefKeys.intSet) ?: emptySet()).map { it.toInt() })
            13 -> collector.emit((value as Prefs).get(PrefKeys.stringSet).orEmpty().toList())
            // Unset preferences fall back to true, 0, 1.0, an empty string and -1 in branches 14
            // through 19.
            14 -> collector.emit((value as Prefs).get(PrefKeys.flag) ?: true)
            15 -> collector.emit((value as Prefs).get(PrefKeys.count) ?: 0)
            16 -> collector.emit((value as Prefs).get(PrefKeys.ratio) ?: 1.0)
            17 -> collector.emit((value as Prefs).get(PrefKeys.label).orEmpty())
            18 -> collector.emit((value as Prefs).get(PrefKeys.rank) ?: -1)
            19 -> collector.emit((value as Prefs).get(PrefKeys.title).orEmpty())
            else -> collector.emit((value as Prefs).get(PrefKeys.subtitle).orEmpty())
        }
    }
}
