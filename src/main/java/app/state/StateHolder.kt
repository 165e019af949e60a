package app.state

import app.cache.CacheStore

/**
 * Holds a service built once and shared; built under the key's lock.
 */
class StateHolder : CacheStore(true)
