// Stand-in for the Kotlin standard library's generateSequence sequence, named sequences.GeneratedSequence where app.reflect.AppUtils (a shrinker-merged utility class) calls it; written from that caller.
package sequences

/** The seed, then next applied to each value until it gives null. */
class GeneratedSequence<T : Any>(private val seed: () -> T?, private val next: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = generateSequence(seed, next).iterator()
}
