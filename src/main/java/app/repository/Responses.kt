package app.repository

import app.network.model.DataResponse
import app.network.model.ErrorResult
import app.network.model.MyOwnResponse
import app.network.model.ServerError
import app.network.model.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The decoded body of a service answer. A refused call (ServerError, the server's message) or a
 * failed one (ErrorResult, its exception) throws, for the caller's catch.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> MyOwnResponse<T>.body(): T = when (this) {
    is Success -> data as T
    is ServerError -> throw IllegalStateException(msg)
    is ErrorResult -> throw exception
    else -> throw IllegalStateException(toString())
}

/** The data field of a DataResponse answer. */
@Suppress("UNCHECKED_CAST")
internal fun <T> MyOwnResponse<DataResponse<T>>.data(): T = body().data as T

/** A cold flow that makes the call when collected and emits its one answer. */
internal fun <T> answer(call: suspend () -> T): Flow<T> = flow { emit(call()) }
