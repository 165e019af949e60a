/*
 * Returns the classifier of the first type in types, for serializer construction; an empty list
 * throws IndexOutOfBoundsException.
 */
package type.serializer

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

class SerializerDescriptorSupplier(
    private val types: List<KType>,
    private val kind: Int
) : () -> KClassifier? {
    fun resolveDescriptor(): KClassifier? {
        return types[0].classifier
    }

    override fun invoke(): KClassifier? {
        return resolveDescriptor()
    }
}
