package androidx.lifecycle

/**
 * The app's no-argument lambdas that the shrinker merged under one name, told apart by kind.
 * Kinds 9, 17 and 20 hand out the value they captured: 9 the array class that seeds
 * AppUtils.typeToString's component-type sequence, 17 the collection page's paging source
 * (CollectInfoLoadCoroutine's pager factory) and 20 the query paging source (SourceCollector's).
 */
class X_2<T>(private val kind: Int, private val captured: Any?) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        9, 17, 20 -> captured as T
        else -> throw IllegalArgumentException("kind $kind")
    }
}
