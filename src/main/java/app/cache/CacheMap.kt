package app.cache

import java.util.AbstractMap

/**
 * Lookups in a cache's map that tell "cached as null" from "not cached": lookup gives the entry,
 * or null when the key has none.
 */
object CacheMap {

    @JvmStatic
    fun <K, V> lookup(map: Map<K, V>, key: K): Map.Entry<K, V>? {
        if (!map.containsKey(key)) return null
        @Suppress("UNCHECKED_CAST")
        return AbstractMap.SimpleImmutableEntry(key, map[key] as V)
    }

    @JvmStatic
    fun <K, V> store(map: MutableMap<K, V>, key: K, value: V) {
        map[key] = value
    }
}
