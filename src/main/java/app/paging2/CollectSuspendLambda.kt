package app.paging2

import app.player.flow.DanmakuSource
import app.player.flow.FlowCollector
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
        state.element = Uninitialized.value

        source.collect(TransformCollector(state, transform, collector))
    }
}
