package app.di

import kotlinx.coroutines.flow.StateFlow

/** A state the base scenes collect through its [flow]. */
class StateSource<T>(val flow: StateFlow<T>)
