/*
 * Runs one call on a SynchronizedIterator's delegate, picked by opCode: 0 gives hasNext, 1 gives
 * next, and any other code removes the current element.
 */
package sync

class SyncIteratorOp<T: Any>(
    private val iterator: SynchronizedIterator<T>,
    private val opCode: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when(opCode) {
            0 -> {
                iterator.delegate.hasNext()
            }

            1 -> {
                iterator.delegate.next()
            }

            else -> {
                iterator.delegate.remove()
            }
        }
    }
}
