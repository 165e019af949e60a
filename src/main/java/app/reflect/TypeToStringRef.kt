/*
 * Wraps AppUtils.typeToString as an (Any?) -> Any? function through one shared companion instance.
 * invoke casts its argument to java.lang.reflect.Type, so any other argument throws
 * ClassCastException before typeToString runs.
 */
package app.reflect

import java.lang.reflect.Type
import kotlin.jvm.internal.FunctionReferenceImpl

class TypeToStringRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val type = (p0 as Type)
        return (AppUtils.typeToString(type))
    }

    companion object {
        @JvmField
        val instance = TypeToStringRef(
            arity = 1,
            owner = AppUtils::class.java,
            name = "typeToString",
            signature = "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;",
            flags = 1
        )
    }
}
