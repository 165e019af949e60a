/*
 * Binds tab data and the selected page for HomeFragment, with the constructor's kind choosing the
 * action. Kind 0 hands the container and errorState to MultiStateContainer.c. Kind 1 rebuilds the
 * tab strip and the pager's id list. Kind 2 picks the pager page from the fragment's arguments.
 * Any other kind jumps to a given page. The argument keys "isHome", "typeId" and "itemId" carry
 * the chosen page between calls, so a later kind 2 call restores the page stored by an earlier
 * one.
 */
package app.fragment

import android.view.ViewGroup.MarginLayoutParams
import com.zy.multistatepage.OnNotifyListener
import app.ui.TitleDate
import app.ui.UnderlineTextView
import app.ui.callback.DayClickListener
import app.util.dp
import com.zy.multistatepage.MultiStateContainer

class HomeTabsBinder(
    private val fragment: HomeFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Called only for kinds 1 and 2, so the inner when splits the work again on the same kind.
        fun setupTabs(tabX: List<TitleDate>) {
            when (kind) {
                1 -> {
                    // The pager receives the ids and the strip receives the titles in the same
                    // order, so tab index i matches page i.
                    val firstId = tabX.map {
                        it.id
                    }
                    fragment.pagerAdapter.submitList(
                        firstId
                    )
                    fragment.requireBinding().tabs.apply {
                        val layout = this
                        // Clearing first keeps repeated submissions from stacking duplicate tabs.
                        removeAllViews()
                        tabX.forEachIndexed { index, title ->
                            val text = UnderlineTextView(layout.context)
                            text.text = title.title
                            text.setOnClickListener(
                                DayClickListener(
                                    index, 3, layout
                                )
                            )
                            // The first tab keeps default params. Later tabs get
                            // MarginLayoutParams(-2, -2), which is WRAP_CONTENT for width and
                            // height, plus a 24dp start margin as the gap between tabs.
                            if (index != 0) {
                                val params = MarginLayoutParams(-2, -2)
                                params.marginStart = text.dp(24)
                                text.layoutParams = params
                            }
                            addView(text)
                        }

                        // With no titles there is no child, and casting the missing child would
                        // throw, hence the guard.
                        if (tabX.isNotEmpty()) {
                            (getChildAt(layout.selectedIndex) as UnderlineTextView).setUnderlined(true)
                        }
                    }
                    fragment.requireBinding().container.a(
                        OnNotifyListener { }
                    )
                }

                else -> {
                    val firstId = tabX.map { it.id }
                    // On the first entry from home, the page is the index of "typeId" among the
                    // ids, for example ids [5, 8, 12] with typeId 8 give position 1. That index is
                    // saved as "itemId" and "isHome" is cleared, so later calls read "itemId"
                    // instead. An id not in the list gives -1. With null arguments the function
                    // returns without moving the pager.
                    val position = if (fragment.arguments
                            ?.getBoolean("isHome") == true
                    ) {
                        firstId.indexOf(
                            fragment.arguments?.getInt(
                                "typeId"
                            ) ?: return
                        ).also { index ->
                            fragment.requireArguments().putInt(
                                "itemId", index
                            )
                            fragment.requireArguments().putBoolean(
                                "isHome", false
                            )
                        }
                    } else {
                        fragment.arguments?.getInt(
                            "itemId"
                        ) ?: return
                    }
                    // Passing false makes the pager jump straight to the page without a scroll
                    // animation.
                    fragment.requireBinding().pager.setCurrentItem(
                        position, false
                    )
                }
            }
        }

        when (kind) {
            0 -> {
                MultiStateContainer.c(
                    fragment.requireBinding().container
                , fragment.errorState)
            }

            1 -> {
                setupTabs(value as List<TitleDate>)
            }

            2 -> {
                setupTabs(value as List<TitleDate>)
            }

            else -> {
                // The numeric value is stored as "itemId" so a later kind 2 call restores this
                // page. The pager then scrolls to it with animation.
                val itemX = (value as Number).toInt()
                fragment.arguments?.putInt("itemId", itemX)
                fragment.requireBinding().pager.setCurrentItem(
                    itemX, true
                )
            }
        }
    }
}
