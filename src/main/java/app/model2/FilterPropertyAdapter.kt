/*
 * Exposes one of NavExtend's filter lists as a zero-argument property reference, and picks its
 * name, getter signature and returned value from index.
 */
package app.model2

// Bound property reference to one of NavExtend's filter lists, selected by index.
class FilterPropertyAdapter(
    val index: Int,
    receiver: Any?,
) : kotlin.jvm.internal.PropertyReference0Impl(
    receiver,
    NavExtend::class.java,
    when (index) {
        /**
         * Index 0 and any index outside 1 to 4 get the class name and getter.
         */
        1 -> "area"
        2 -> "lang"
        3 -> "year"
        4 -> "order"
        else -> "class"
    },
    when (index) {
        1 -> "getArea()Ljava/util/List;"
        2 -> "getLang()Ljava/util/List;"
        3 -> "getYear()Ljava/util/List;"
        4 -> "getOrder()Ljava/util/List;"
        else -> "getClass()Ljava/util/List;"
    },
    0,
) {
    override fun get(): Any? {
        // The bound receiver is cast here, so a receiver that is not a NavExtend throws
        // ClassCastException when get is called.
        val receiver = receiver as NavExtend
        return when (index) {
            0 -> receiver.classes
            1 -> receiver.areas
            2 -> receiver.langs
            3 -> receiver.years
            else -> receiver.orders
        }
    }
}
