package app.fragment

import app.model2.NavExtend

/**
 * The category page's filter callback, once merged into app.api.TokenHeaders (its count 11):
 * applies the filters of the selected nav item.
 */
class NavFilterCallback(private val uid: Int, private val count: Int, private val data: Any?) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val mainFragment = data as CategoryFragment2
        // uid serves as the list index here and must be within range.
        val navExtend = (p1 as List<*>)[uid] as NavExtend
        mainFragment.categoryAdapter.submitList(navExtend.filters)
    }
}
