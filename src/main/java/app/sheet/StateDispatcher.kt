/*
 * Routes one collected value to a method on its target, with the integer kind choosing both the
 * target's type and the method. Kinds 0, 6, 8, 10 and 12 carry a ColorTheme, odd kinds 1 to 13 an
 * Int, and kinds 2 to 5 and 14 a list for an adapter. The same kind also picks the owner class,
 * name and signature handed to AdaptedFunctionReference, with arity 2.
 */
package app.sheet

import app.adapter.FilterAdapter
import app.adapter.ItemListAdapter
import app.adapter.OptionAdapter
import app.adapter.SelectableListAdapter
import app.adapter.TabAdapter
import app.paging.ColorTheme
import app.scene.flow.BindingActivity
import app.scene.flow.BindingFragment
import app.scene.flow.BindingGroupScene
import app.scene.flow.BindingGroupScene2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Function reference that forwards theme, span count and list updates to its target.
 */
class StateDispatcher(
    private val kind: Int,
    private val target: Any
) : AdaptedFunctionReference(2, target, ownerOf(kind), nameOf(kind), signatureOf(kind), 4),
    (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Any kind outside the first two sets falls to dispatchList, e.g. kind 14. Kind 1 casts p0
        // to Number, so a non-numeric value fails here.
        when (kind) {
            // theme collectors
            0, 6, 8, 10, 12 -> dispatchTheme(p0 as ColorTheme)
            // int/unit collectors
            1, 7, 9, 11, 13 -> dispatchSpanCount((p0 as Number).toInt(), p1 as Continuation<Unit>)
            // list collectors
            else -> dispatchList(p0 as List<Nothing>)
        }
        return kotlin.Unit
    }

    private fun dispatchSpanCount(spanCount: Int, continuation: Continuation<Unit>) {
        // Kinds 1, 7, 9 and 11 only read the target's class; any other kind, such as 13, hands the
        // Int to onPageSelected.
        when (kind) {
            1 -> (target as BaseBottomSheetFragment<*>).javaClass
            7 -> (target as BindingGroupScene<*>).javaClass
            9 -> (target as BindingActivity<*>).javaClass
            11 -> (target as BindingFragment<*>).javaClass
            else -> (target as BindingGroupScene2<*>).onPageSelected(spanCount)
        }
    }

    private fun dispatchTheme(theme: ColorTheme) {
        // Kind 0 reaches the sheet's onThemeChange; other kinds go to onEvent or onStateChanged on
        // their scene, activity or fragment.
        when (kind) {
            0 -> (target as BaseBottomSheetFragment<*>).onThemeChange(theme)
            6 -> (target as BindingGroupScene<*>).onEvent(theme)
            8 -> (target as BindingActivity<*>).onEvent(theme)
            10 -> (target as BindingFragment<*>).onStateChanged(theme)
            else -> (target as BindingGroupScene2<*>).onStateChanged(theme)
        }
    }

    private fun dispatchList(list: List<Nothing>) {
        // A target whose type does not match its kind fails with ClassCastException.
        when (kind) {
            2 -> (target as OptionAdapter).submitList(list)
            3 -> (target as ItemListAdapter).submitList(list)
            4 -> (target as FilterAdapter).submitList(list)
            5 -> (target as SelectableListAdapter).submitList(list)
            else -> (target as TabAdapter).submitList(list)
        }
    }

    /**
     * These run before the instance exists, so they depend only on kind.
     */
    companion object {
        private const val THEME_SIGNATURE = "onThemeChange(Ltop/calmetra/talnotia/ui/ColorTheme;)V"
        private const val SPAN_COUNT_SIGNATURE = "onSpanCountChange(I)V"
        private const val LIST_SIGNATURE = "submitList(Ljava/util/List;)V"

        // Class that declares the referenced member for the given kind
        private fun ownerOf(kind: Int): Class<*> = when (kind) {
            1 -> BaseBottomSheetFragment::class.java
            2 -> OptionAdapter::class.java
            3 -> ItemListAdapter::class.java
            4 -> FilterAdapter::class.java
            5 -> SelectableListAdapter::class.java
            // Theme and Int kinds share an owner in pairs: 6 and 7 both name BindingGroupScene.
            6, 7 -> BindingGroupScene::class.java
            8, 9 -> BindingActivity::class.java
            10, 11 -> BindingFragment::class.java
            12, 13 -> BindingGroupScene2::class.java
            14 -> TabAdapter::class.java
            else -> BaseBottomSheetFragment::class.java
        }

        /**
         * List kinds give submitList, odd kinds 1 to 13 give onSpanCountChange, and the rest, kind
         * 0 included, give onThemeChange.
         */
        private fun nameOf(kind: Int): String = when (kind) {
            2, 3, 4, 5, 14 -> "submitList"
            1, 7, 9, 11, 13 -> "onSpanCountChange"
            else -> "onThemeChange"
        }

        /**
         * Follows the grouping used by nameOf: kind 4 yields LIST_SIGNATURE.
         */
        private fun signatureOf(kind: Int): String = when (kind) {
            2, 3, 4, 5, 14 -> LIST_SIGNATURE
            1, 7, 9, 11, 13 -> SPAN_COUNT_SIGNATURE
            else -> THEME_SIGNATURE
        }
    }
}
