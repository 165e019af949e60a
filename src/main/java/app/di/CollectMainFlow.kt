package app.di

import app.talnotia.ui.EventCollector
import top.calmetra.talnotia.MainActivity

/**
 * A SharedFlow never completes, so this suspends until its coroutine is cancelled.
 */
suspend fun MainActivity.collectMainFlow() {
    viewModel.queryEvent.collect(EventCollector(4, this))
}
