package app.logging

import android.content.Context
import android.util.TypedValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Flow and small platform helpers the view models, screens and serializers call as
 * `FlowUtils.x` (from Java as well as Kotlin).
 */
object FlowUtils {

    /** A read-only view of state. */
    @JvmStatic
    fun <T> asStateFlow(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()

    @JvmStatic
    fun <T> asSharedFlow(events: MutableSharedFlow<T>): SharedFlow<T> = events.asSharedFlow()

    /** flow shared in scope from now on, starting from initial. */
    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, initial: T): StateFlow<T> =
        flow.stateIn(scope, SharingStarted.Eagerly, initial)

    /** Suspends until flow gives its first value. */
    suspend fun <T> awaitFirst(flow: Flow<T>): T = flow.first()

    /** The value a state holds now. */
    @JvmStatic
    fun <T> first(state: StateFlow<T>): T = state.value

    /** The first value flow gives (suspends until it gives one). */
    @JvmStatic
    suspend fun <T> first(flow: Flow<T>): T = flow.first()

    @JvmStatic
    fun <T> withDispatcher(flow: Flow<T>, dispatcher: CoroutineDispatcher): Flow<T> = flow.flowOn(dispatcher)

    @JvmStatic
    fun isActive(job: Job?): Boolean = job?.isActive == true

    /** Whether a scene host activity can still take navigation: it exists and is neither finishing nor destroyed. */
    @JvmStatic
    fun isActive(activity: android.app.Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /** The integer theme attribute attr, or defaultValue when the theme has none. */
    @JvmStatic
    fun getIntAttr(context: Context, attr: Int, defaultValue: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true) && value.type >= TypedValue.TYPE_FIRST_INT &&
            value.type <= TypedValue.TYPE_LAST_INT
        ) value.data else defaultValue
    }

    /** Throws the serializer's MissingFieldException naming the required fields not seen. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @JvmStatic
    fun throwMissingFields(seen: Int, goldenMask: Int, descriptor: SerialDescriptor): Nothing {
        throwMissingFieldException(seen, goldenMask, descriptor)
        throw IllegalStateException()
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index <= size. */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int): Int {
        if (index < 0 || index > size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return index
    }

    // data
    /** A scope over the given context: its job and dispatcher (the download loader's scope). */
    fun createScope(context: kotlin.coroutines.CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** flow without its null values (a state not set yet). */
    fun <T : Any> filterNotNull(flow: Flow<T?>): Flow<T> = flow.filterNotNull()

    /** flow through a buffer of the given capacity (-1, Channel.CONFLATED: only the newest value waits). */
    fun <T> sampled(flow: Flow<T>, capacity: Int): Flow<T> = flow.buffer(capacity)
}
