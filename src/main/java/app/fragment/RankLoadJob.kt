package app.fragment

import app.download2.RequestRunner

internal class RankLoadJob(private val owner: RankFragment2) {
    /**
     * Passes owner's rankState flow to RequestRunner.collectFlow with a RankTitleBinder as
     * collector.
     */
    suspend fun execute() {
        RequestRunner.collectFlow(owner.rankViewModel.rankState, collector = RankTitleBinder(owner, 1))
    }
}
