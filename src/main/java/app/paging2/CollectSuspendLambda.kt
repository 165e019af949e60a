@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging2

import kotlinx.coroutines.flow.Flow as DanmakuSource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Collects the source and carries over the previous state into the transformation
class CollectSuspendLambda(
    val source: DanmakuSource<Any?>,
    val transform: suspend (Any?, Any?) -> Any?
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val state = Ref.ObjectRef<Any?>()
        // A fresh holder per call, seeded with Uninitialized, makes every collection pass its
        // first value through untransformed.
        state.element = kotlinx.coroutines.flow.internal.NULL

        source.collect(TransformCollector(state, transform, collector))
    }
}
