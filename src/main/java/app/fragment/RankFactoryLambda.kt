package app.fragment

import app.adapter.SimpleScenePagerAdapter
import app.adapter.ItemCallback

/**
 * Lazy values of the rank scene: kind 0 builds the app-bar listener [ListLoadStateListener], any other kind the pager adapter.
 */
class RankFactoryLambda(
    private val owner: RankFragment2,
    private val kind: Int,
) : () -> Any {
    /**
     * Every call builds a new instance, so callers must keep the result to reuse it.
     */
    override fun invoke(): Any = when (kind) {
        0 -> ListLoadStateListener(owner)
        else -> SimpleScenePagerAdapter(owner, ItemCallback(18))
    }
}
