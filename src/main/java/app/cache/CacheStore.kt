package app.cache

import java.util.concurrent.locks.ReentrantLock

/**
 * Memo of computed values keyed by argument lists. When [enabled] is false callers use [map]
 * without locking; otherwise they hold the key's lock from [locks].
 */
open class CacheStore(val enabled: Boolean = false) {
    val map = HashMap<List<Any?>, CacheMap.Entry>()
    val locks = KeyLocks()
}

/** Per-key locks, dropped once no caller holds them. */
class KeyLocks {
    private val locks = HashMap<List<Any?>, Pair<ReentrantLock, Int>>()

    @Synchronized
    fun lockFor(key: List<Any?>): ReentrantLock {
        val (lock, users) = locks[key] ?: Pair(ReentrantLock(), 0)
        locks[key] = Pair(lock, users + 1)
        return lock
    }

    @Synchronized
    fun release(key: List<Any?>) {
        val (lock, users) = locks[key] ?: return
        if (users <= 1) locks.remove(key) else locks[key] = Pair(lock, users - 1)
    }
}

object CacheMap {
    class Entry(val value: Any?)

    @JvmStatic
    fun lookup(map: MutableMap<List<Any?>, Entry>, key: List<Any?>): Entry? = map[key]

    @JvmStatic
    fun store(map: MutableMap<List<Any?>, Entry>, key: List<Any?>, value: Any?) {
        map[key] = Entry(value)
    }
}
