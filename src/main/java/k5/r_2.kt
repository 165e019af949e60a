package k5

/**
 * Stands for kotlin.ULong as the shrunk code holds it: a boxed unsigned long whose bits are in a.
 * a(value) gives its text through ULong.toString.
 */
class r_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun a(value: Long): String = value.toULong().toString()
    }
}
