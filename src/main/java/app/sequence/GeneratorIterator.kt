/*
 * Walks a GeneratorSequence lazily: the first value comes from getInitialValue, each later one
 * from getNextValue on the previous value, and a null result ends the iteration for good.
 */
package app.sequence

internal class GeneratorIterator<T : Any>(
    private val generator: GeneratorSequence<T>
) : Iterator<T> {
    private var nextValue: T? = null

    // -2: not started, -1: next value pending, 0: exhausted, 1: value ready
    private var state = -2

    private fun computeNext() {
        // The `!!` holds because state is -1 only after next() has returned a non-null value.
        nextValue = if (state == -2) generator.getInitialValue() else generator.getNextValue(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextValue as T
        state = -1
        return result
    }
}
