/*
 * Runs one whole-map call on a SynchronizedMap's delegate, picked by opCode: 0 clears it, 2 gives
 * isEmpty and 4 gives size, while 1, 3 and any other code return the entries, keys or values view
 * wrapped with the map passed as its lock.
 */
package sync

class SyncMapOp<T: Any, E: Any>(
    private val map: SynchronizedMap<T, E> ,
    private val opCode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when(opCode) {
            0 -> {
                map.delegate.clear()
            }

            1 -> {
                SynchronizedSet(map.delegate.entries, map)
            }

            2 -> {
                map.delegate.isEmpty()
            }

            3 -> {
                SynchronizedSet(map.delegate.keys, map)
            }

            4 -> {
                map.delegate.size
            }

            else -> {
                SynchronizedCollection(map.delegate.values, map)
            }
        }
    }
}
