package app.di

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import app.talnotia.ui.EventCollector

/**
 * Shows the messages the host activity's scenes post through its FlowViewModel (the main screen
 * and the player). A SharedFlow never completes, so this suspends until its coroutine is cancelled.
 */
suspend fun ComponentActivity.collectMainFlow() {
    viewModels<FlowViewModel>().value.queryEvent.collect(EventCollector(4, this))
}
