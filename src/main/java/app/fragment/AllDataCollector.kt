/*
 * Feeds each result from the owner's AllViewModel items to a NavFilterCallback for this page, kind
 * 11.
 */
package app.fragment

import app.download2.collectResult
import top.calmetra.talnotia.fragment.viewmodel.AllViewModel

internal class AllDataCollector(private val owner: CategoryFragment2, private val page: Int,) {
    suspend fun run() {
        (owner.allViewModel as AllViewModel).items.collectResult(handleEvent = NavFilterCallback(page, 11, owner))
    }
}
