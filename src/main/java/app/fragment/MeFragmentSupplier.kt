/*
 * Supplies a value for CategoryFragment2 chosen by kind: 0 gives its activity, 1 gives a
 * StateChangeListener under the local alias, 2 loads the page for the "id" argument and returns
 * Unit, and any other kind gives a GridDecoration.
 */
package app.fragment

import app.download2.RequestRunner
import app.paging.GridDecoration

internal class MeFragmentSupplier(
    private val fragment: CategoryFragment2,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity()
            1 -> HomeRepository(fragment)
            2 -> {
                // When the "id" argument is missing, it falls back to 0 and that page is still
                // loaded.
                val id = fragment.requireArguments().getInt("id", 0)
                fragment.navInfoViewModel.load(id)
                Unit
            }
            else -> {
                GridDecoration(
                    0,
                    RequestRunner.dpToPx(fragment.requireContext(), 0),
                    RequestRunner.dpToPx(fragment.requireContext(), 12)
                )
            }
        }
    }
}

// CategoryFragment2's app-bar offset listener (the FAB's hide and show) and its page load, as this
// supplier names them.
private typealias HomeRepository = StateChangeListener
private fun top.calmetra.talnotia.fragment.viewmodel.NavInfoViewModel.load(id: Int) = loadPage(id)
