/*
 * Shared one-argument function that ignores its input and does nothing.
 */
package app.fragment.collectors

internal object UnitLambda : (Any?) -> Unit {

	override fun invoke(p1: Any?) {
	}

}
