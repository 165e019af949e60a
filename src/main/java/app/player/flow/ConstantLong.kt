/*
 * A function that ignores its argument and always returns the same Long.
 */
package app.player.flow

class ConstantLong(val value: Long) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = value
}
