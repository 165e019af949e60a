/*
 * Turns an incoming task list into a new list: kind 1 puts the excluded tasks in front of it, and
 * any other kind removes each task equal to an excluded one.
 */
package app.paging2

import model.DownloadTask as DownloadTask2

class FilterLambda(
    val excluded: List<DownloadTask2>,
    val kind: Int
) : (Any?) -> Any? {
    fun applyFilter(list: List<Any?>?): List<Any?> {
        // A null input counts as an empty list, so kind 1 then yields only the excluded tasks.
        val current = list ?: emptyList()
        return when (kind) {
            1 -> {
                excluded.toString()
                excluded + current
            }
            else -> {
                // Filter out tasks that match any exclusion entry
                current.filter { task ->
                    !excluded.contains(task as DownloadTask2)
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? = applyFilter(p1 as List<Any?>?)
}
