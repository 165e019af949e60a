/*
 * A private singleton predicate that returns true only for null.
 */
package app.sequence

private object NullCheckFunction : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return p1 == null
    }
}
