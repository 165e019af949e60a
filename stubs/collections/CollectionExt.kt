// Stand-in for the Kotlin standard library's collection extensions and empty collections, named collections.CollectionExt / EmptyListHolder / EmptyMapHolder where app.reflect.AppUtils (a shrinker-merged utility class) calls it; written from that caller.
package collections

object CollectionExt {
    @JvmStatic
    fun single(list: List<*>): Any? = list.single()

    @JvmStatic
    fun first(iterable: Iterable<*>): Any? = iterable.first()
}

object EmptyListHolder {
    @JvmField
    val instance: List<Any?> = emptyList()
}

object EmptyMapHolder {
    @JvmField
    val instance: Map<Any?, Any?> = emptyMap()
}
