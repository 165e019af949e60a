/*
 * Wraps a TaskDispatcher and delegates every member except descriptorName, which appends the
 * class's simple name. Equality compares both the wrapped dispatcher and the class.
 */
package type.descriptor

import kotlin.reflect.KClass

internal class ContextDescriptor(
    private val original: TaskDispatcher,
    private val kClass: KClass<*>
) : TaskDispatcher by original {

    /**
     * This is computed once: a wrapped name "Base" with class Foo gives "Base<Foo>".
     */
    private val serialName: String = "${original.descriptorName()}<${kClass.simpleName}>"

    override fun descriptorName() = serialName
    override fun equals(other: Any?): Boolean {
        val instance = other as? ContextDescriptor ?: return false
        return original == instance.original && instance.kClass == kClass
    }
    override fun hashCode(): Int = kClass.hashCode() * 31 + serialName.hashCode()
    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
