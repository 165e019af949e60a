package app.reflect

import kotlinx.coroutines.flow.Flow

/** Hands each value of the flow to [action] (the player panels' collectors). */
suspend fun <T> Flow<T>.observe(action: (T) -> Unit) = collect { action(it) }
