/*
 * Shared no-op callback that takes a Long and ignores it, reused through the single companion
 * instance.
 */
package app.player.jobs

import kotlin.jvm.internal.Lambda

class LongIgnoringAction(arity: Int) : Lambda<Unit>(arity), Function1<Long, Unit> {

    override fun invoke(value: Long) {
    }

    companion object {
        val instance = LongIgnoringAction(1)
    }
}
