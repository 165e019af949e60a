/*
 * Wraps a MutableCollection so that every override runs its delegate call inside synchronized on
 * one mutex. When the wrapper is built as a map view, the mutex is that SynchronizedMap, so calls
 * on the view and on the map contend for the same lock; otherwise the wrapper locks on itself.
 */
package sync

open class SynchronizedCollection<T>(
    del: MutableCollection<T>,
    lock: SynchronizedMap<*, *>?,
) : MutableCollection<T> {
    /**
     * This field is public, so code that touches delegate directly does not go through the mutex,
     * while every override here does.
     */
    val delegate: MutableCollection<T> = del

    // Locks on the owning map when there is one, else on this collection.
    val mutex: Any = lock ?: this

    override fun add(element: T): Boolean {
        synchronized(mutex) {
            return delegate.add(element)
        }
    }

    override fun addAll(elements: Collection<T>): Boolean {
        synchronized(mutex) {
            return delegate.addAll(elements)
        }
    }

    override fun clear() {
        synchronized(mutex) {
            return delegate.clear()
        }
    }

    /**
     * The lock covers only creating the iterator; later steps depend on SynchronizedIterator,
     * which receives the same mutex.
     */
    override fun iterator(): MutableIterator<T> {
        synchronized(mutex) {
            return SynchronizedIterator(mutex, delegate.iterator())
        }
    }

    override fun remove(element: T): Boolean {
        synchronized(mutex) {
            return delegate.remove(element)
        }
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        synchronized(mutex) {
            return delegate.removeAll(elements)
        }
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        synchronized(mutex) {
            return delegate.retainAll(elements)
        }
    }

    override val size: Int
        get() {
            synchronized(mutex) {
                return delegate.size
            }
        }

    override fun contains(element: T): Boolean {
        synchronized(mutex) {
            return delegate.contains(element)
        }
    }

    /**
     * The argument collection is read while only this wrapper's mutex is held.
     */
    override fun containsAll(elements: Collection<T>): Boolean {
        synchronized(mutex) {
            return delegate.containsAll(elements)
        }
    }

    override fun isEmpty(): Boolean {
        synchronized(mutex) {
            return delegate.isEmpty()
        }
    }


}
