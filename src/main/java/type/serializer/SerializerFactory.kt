/*
 * Builds a serializer for a generic class from its type arguments. Both modes first resolve one
 * serializer per argument through the shared registry, then construct the class's serializer from
 * them. Mode 1 also makes the result nullable. NON_NULL_FACTORY and NULLABLE_FACTORY are the
 * shared instances for the two modes.
 */
package type.serializer

import kotlin.reflect.KClass
import kotlin.reflect.KType
import app.registry.RegistryHolder

class SerializerFactory(private val mode: Int) :
    (KClass<Any>, List<KType>) -> KSerializer<Any>? {
    companion object {
        val NON_NULL_FACTORY = SerializerFactory(0)
        val NULLABLE_FACTORY = SerializerFactory(1)
    }

    fun createSerializer(c: KClass<Any>, argTypes: List<KType>): KSerializer<Any>? {
        when (mode) {
            0 -> {
                val resolvedArgSerializers =
                    RegistryHolder.sharedRegistry.serializersForParameters(argTypes, true)!!
                return c.constructSerializerForGivenTypeArgs(
                    resolvedArgSerializers,
                    SerializerDescriptorSupplier(argTypes, 0)
                )
            }

            else -> {
                val resolvedArgSerializers =
                    RegistryHolder.sharedRegistry.serializersForParameters(argTypes, true)!!
                val concreteSer =
                    c.constructSerializerForGivenTypeArgs(
                        resolvedArgSerializers,
                        SerializerDescriptorSupplier(argTypes, 1)
                    )
                // If no serializer can be constructed, the result is null, not a nullable wrapper.
                return if (concreteSer == null) {
                    null
                } else {
                    concreteSer.toNullable
                }
            }
        }
    }

    override fun invoke(c: KClass<Any>, argTypes: List<KType>): KSerializer<Any>? {
        return createSerializer(c, argTypes)
    }
}
