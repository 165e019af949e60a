package app.reflect

/**
 * The next-value function of AppUtils.typeToString's sequence: an array class's component type,
 * null past the innermost one.
 */
object ComponentTypeFunction {
    @JvmField
    val instance: (Class<*>) -> Class<*>? = { it.componentType }
}
