/*
 * Runs one key-based call on a SynchronizedMap's delegate, picked by opCode: 0 is containsKey, 1
 * is containsValue with key as the value, 2 is get, and any other code is remove.
 */
package sync

class SyncMapEntryOp<T: Any, E: Any>(
    private val map: SynchronizedMap<T, E>,
    private val key: Any?,
    private val opCode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when(opCode) {
            0 -> {
                map.delegate.containsKey(key)
            }

            1 -> {
                map.delegate.containsValue(key)
            }

            2 -> {
                map.delegate[key]
            }

            else -> {
                map.delegate.remove(key)
            }
        }
    }
}
