package app.util

import androidx.lifecycle.LifecycleOwner
import app.download2.RequestRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs block while the screen is started; a stateful flow gives it the latest value again on each start. */
fun LifecycleOwner.launchCached(block: suspend CoroutineScope.() -> Unit): Job =
    RequestRunner.launchWhenStarted(this, block)

/** Runs block each time the screen is started and cancels it when the screen stops (the category page's collectors). */
fun LifecycleOwner.launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
    RequestRunner.launchWhenStarted(this, block)
