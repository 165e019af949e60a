/*
 * Feeds the preferences' account flow into the owner via ViewModelCollector; upstream errors end
 * it silently.
 */
package app.fragment.collectors

import app.collect.ViewModelCollector
import kotlinx.coroutines.flow.catch

internal class NavInfoLoader(private val owner: NavInfoStore) {

	suspend fun load() {
		owner.repository
			.accountFlow()
			.catch { }
			.collect(ViewModelCollector(20, owner))
	}

}
