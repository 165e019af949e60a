/*
 * Collects the search view model's state flow through collectState, with CategoryStateCollector
 * kind 0 as the action.
 */
package app.fragment

import app.util.collectState
import app.viewmodel.SearchViewModelState

internal suspend fun CategoryFragment.`collectSearchState`() {
    val stateFlow = (searchViewModel.value as SearchViewModelState).stateFlow
    stateFlow.collectState(action = CategoryStateCollector(this, 0))
}
