/*
 * Fetches one page of comments through RequestRunner and feeds every emission to a
 * PagingEventCollector tagged 0.
 */
package app.comment2

import app.download2.RequestRunner

class CommentLoader(
    val viewModel: CommentPlayerViewModel,
    val pageIndex: Int,
    val pageSize: Int,
) {
    suspend operator fun invoke() {
        val flow = RequestRunner.loadComments(viewModel.client, pageIndex, pageSize)
        flow.collect(PagingEventCollector(viewModel, 0))
    }
}
