package app.fragment

import app.download2.collectResult
import app.model2.VideoCardData

internal class RankLoadJob(private val owner: RankFragment2) {
    /**
     * Collects owner's rank lists into a RankTitleModelBinder (the pages and their images).
     */
    suspend fun execute() {
        owner.rankViewModel.rankState.collectResult(handleEvent = { RankTitleModelBinder(owner)(it as List<List<VideoCardData>>) })
    }
}
