/*
 * Finds a class's serializer. Mode 0 returns it as found; any other mode makes it nullable. A
 * class without a serializer gives null in both cases.
 */
package type.serializer

import kotlin.reflect.KClass

class SerializerLookup(val mode: Int) : (KClass<Any>) -> KSerializer<Any>? {
    companion object {
        val NON_NULL_LOOKUP = SerializerLookup(0)
        val NULLABLE_LOOKUP = SerializerLookup(1)
    }

    override fun invoke(it: KClass<Any>): KSerializer<Any>? {
        return when (mode) {
            0 -> {
                it.serializerOrNull()
            }

            else -> {
                return it.serializerOrNull()?.toNullable
            }
        }
    }
}
