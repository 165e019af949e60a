/*
 * Wraps Class.getComponentType as an (Any?) -> Any? function with one shared instance. An array
 * class such as String[] gives String, a non-array class gives null, and a non-Class argument
 * throws ClassCastException.
 */
package app.reflect

import kotlin.jvm.internal.FunctionReferenceImpl

class ComponentTypeRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val cls = (p0 as Class<*>)
        return (cls.getComponentType())
    }

    companion object {
        @JvmField
        val instance = ComponentTypeRef(
            arity = 1,
            owner = Class::class.java,
            name = "getComponentType",
            signature = "getComponentType()Ljava/lang/Class;",
            flags = 0
        )
    }
}
