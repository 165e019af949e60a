package app.fragment

import android.widget.LinearLayout
import app.util.dp
import app.ui.HighlightTextView
import app.ui.callback.DayClickListener
import app.function.ItemAction
import app.adapter.SimpleScenePagerAdapter
import app.model2.VideoCardData

/**
 * Fills the rank title row with one entry per title and selects the first one.
 */
class RankTitleBinder(
    private val owner: RankFragment2
) : (List<String>) -> Unit {

    override fun invoke(titles: List<String>) {
        val binding = owner.binding
        val contentView = binding.rankTitles
        // Old titles are cleared first, so each emission rebuilds the row instead of adding to it.
        contentView.removeAllViews()
        titles.forEachIndexed { index, text ->
            val t = HighlightTextView(contentView.context)
            t.text = text
            // Each handler carries the index of its own title.
            val handler = DayClickListener(index, 1, contentView)
            t.setOnClickListener(handler)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            // 6 dp on each side puts 12 dp between neighbouring titles.
            params.marginStart = t.dp(6)
            params.marginEnd = t.dp(6)
            t.layoutParams = params
            contentView.addView(t)
        }
        // Without this guard, getChildAt(0) would return null for an empty list, and the cast
        // would throw.
        if (titles.isNotEmpty()) {
            val firstItem = contentView.getChildAt(0) as HighlightTextView
            firstItem.setHighlighted(true)
            // The highlight and selectedIndex are set together, so both point at the first title.
            contentView.selectedIndex = 0
        }
    }
}

/**
 * Updates adapter item splits and image URIs from rank lists.
 */
class RankTitleModelBinder(
    private val owner: RankFragment2
) : (List<List<VideoCardData>>) -> Unit {

    override fun invoke(rankList: List<List<VideoCardData>>) {
        val up = owner
        val adapter = up.pagerAdapter as SimpleScenePagerAdapter
        // One split per rank list: its size. For example, lists of 3 and 1 items give [3, 1].
        val virtualPageSplits = rankList.map { it.size }
        adapter.submitList(virtualPageSplits)
        // Titles hold the image URI of the first item in each list, in the same order as the
        // splits.
        up.items = rankList.map {
            // An empty list has no image: null, which the toolbar image loads as nothing.
            val first = it.firstOrNull()
            val uri = first?.imageUri
            uri
        }
    }
}

/**
 * Scrolls the rank pager to the selected position.
 */
class RankPageSelector(
    private val owner: RankFragment2
) : ItemAction {

    override fun invoke(position: Int) {
        owner.binding.viewPager.setCurrentItem(position, true)
    }
}
