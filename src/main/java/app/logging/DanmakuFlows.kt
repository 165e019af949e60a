package app.logging

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

/** The first value flow gives. */
suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

/** flow running upstream on dispatcher. */
fun <T> flowOnDispatcher(flow: Flow<T>, dispatcher: CoroutineDispatcher): Flow<T> = flow.flowOn(dispatcher)
