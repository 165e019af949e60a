package app.talnotia.ui

import kotlinx.coroutines.flow.Flow

/**
 * An owner whose load is run again each time its source emits (FlowCollectJob, EventCollector
 * kind 0): [config] gives the source, [store] the load's state; a store that is [Idle] is left as
 * it is.
 */
interface CollectorOwner {
    val store: Store

    fun config(): Config

    /** Runs the load again; [force] reloads even what is cached. */
    fun reload(force: Boolean)

    interface Store {
        fun currentState(): Any?
    }

    class Config(val source: Flow<Any?>)

    companion object {
        @JvmStatic
        fun reload(owner: CollectorOwner, force: Boolean) = owner.reload(force)
    }
}

/** The state of a store with nothing to load. */
object Idle
