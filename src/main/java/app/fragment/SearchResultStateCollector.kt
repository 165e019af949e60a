package app.fragment

/**
 * The results screen's states, by kind: 0 a new keyword (the bar shows it, the tabs go back to
 * "全部"), 1 the result tabs failed to load (the error page), 2 the result tabs ("全部" and one per
 * video type, each a page of results).
 */
class SearchStateCollector(private val owner: SearchFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = owner.binding
        when (kind) {
            0 -> {
                val text = value as String
                if (binding.bar.editText.text.toString() != text) binding.bar.editText.setText(text)
                binding.pager.setCurrentItem(0, false)
            }
            1 -> com.zy.multistatepage.MultiStateContainer.c(binding.container, owner.errorState)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val tabs = value as List<app.ui.TitleDate>
                binding.layout.setTitles(tabs)
                owner.resultAdapter.submitList(tabs.map { it.id })
                binding.container.a { }
            }
        }
    }
}
