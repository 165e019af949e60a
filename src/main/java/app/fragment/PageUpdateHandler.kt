/*
 * Applies one of four updates to a SearchFragment, chosen by the kind fixed at construction, each
 * time it is invoked with a value. Kind 0 lifts owner.button above the bottom inset. Kind 1
 * switches the progress container to owner.errorState. Kind 2 shows a non-empty TitleDate list and
 * passes its ids to resultAdapter. Any other kind moves the pager to a page number.
 */
package app.fragment

import android.view.ViewGroup
import androidx.core.graphics.Insets
import app.comment.CallbackAdapter
import app.ui.TitleDate
import com.zy.multistatepage.MultiStateContainer

class PageUpdateHandler(
    private val owner: SearchFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * param must have the type its kind expects, or the cast throws ClassCastException: Insets for
     * 0, Throwable for 1, List<TitleDate> for 2, and Number for every other kind.
     */
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val location = param as Insets
                val button = owner.button
                val layoutParams = button.layoutParams
                // Fails with the same message a non-null cast of null would give.
                if (layoutParams == null) {
                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                }
                val marginParams = layoutParams as ViewGroup.MarginLayoutParams
                // For example, a bottom inset of 48px gives the button a 48px bottom margin.
                marginParams.bottomMargin = location.bottom
                // Reassigning the params, rather than only changing the object, makes the view lay
                // out again with the new margin.
                button.layoutParams = marginParams
            }

            1 -> {
                val record = param as Throwable
                MultiStateContainer.c(owner.requireBinding().progress, owner.errorState)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val records = param as List<TitleDate>
                // An empty list leaves the list, the ids and the progress state as they were.
                if (records.isNotEmpty()) {
                    owner.requireBinding().listView.setList(records)
                    owner.resultAdapter.setIds(
                        records.map { it.id }
                    )

                    val binding = owner.requireBinding()
                    val adapter = AttemptResult.SUCCESS
                    binding.progress.a(CallbackAdapter(15, adapter))
                }
            }

            else -> {
                // Any Number is accepted and truncated, so 2.7 selects page 2.
                val page = (param as Number).toInt()
                owner.requireBinding().pager.setCurrentItem(page, true)
            }
        }
    }
}
