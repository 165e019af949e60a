/*
 * Non-suspending single-argument function whose behaviour is fixed by kind at construction. Each
 * branch casts its input, a Function0 for kind 0 and a LoadStateHolder otherwise. It returns Unit,
 * a pair or a nullable payload.
 */
package app.paging2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Kind 0 runs the given action; kind 2 marks the append and prepend states with 3; kind 3 finds the
// first non-refresh entry whose load type is marked 1; other kinds return the refresh entry's payload.
class LoadStateFilterLambda(val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Shared kind-0 instance that only runs the action it is given.
     */
    companion object {
        @JvmField
        val INSTANCE = LoadStateFilterLambda(0)
    }

    override fun invoke(input: Any?): Any? {
        val prepend = LoadType.PREPEND
        val append = LoadType.APPEND
        val refresh = LoadType.REFRESH
        return when (kind) {
            0 -> {
                (input as Function0<*>).invoke()
                Unit
            }
            // For kind 1 the inner when takes the empty branch, so the holder is left unchanged
            // and Unit is returned.
            1 -> {
                val holder = input as LoadStateHolder
                when (kind) {
                    1 -> {}
                    else -> {
                        holder.mark(append, 3)
                        holder.mark(prepend, 3)
                    }
                }
                Unit
            }
            2 -> {
                val holder = input as LoadStateHolder
                when (kind) {
                    1 -> {}
                    else -> {
                        holder.mark(append, 3)
                        holder.mark(prepend, 3)
                    }
                }
                Unit
            }
            3 -> {
                val holder = input as LoadStateHolder
                val entry = holder.entries.firstOrNull {
                    // typeStates is indexed by the load type's ordinal, and refresh entries are
                    // skipped even when marked 1.
                    it.loadType != refresh && holder.typeStates[it.loadType.ordinal] == 1
                }
                if (entry != null) Pair(entry.loadType, entry.payload) else null
            }
            else -> {
                val holder = input as LoadStateHolder
                // Null when no refresh entry exists or its payload is null.
                holder.entries.firstOrNull { it.loadType == refresh }?.payload
            }
        }
    }
}
