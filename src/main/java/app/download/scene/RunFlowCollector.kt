/*
 * Suspends while collecting maxTaskNum into a LoadStateCollector bound to RunFragment.
 */
package app.download.scene

import app.fragment.LoadStateCollector

internal class RunFlowCollector(private val fragment: RunFragment) {
  suspend fun collect() {
    fragment.viewModel.maxTaskNum.collect(LoadStateCollector(6, fragment))
  }
}
