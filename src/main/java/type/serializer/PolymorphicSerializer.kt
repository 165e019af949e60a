/*
 * Serializes values of any subclass of baseClass. Its descriptor is built from baseClass with no
 * extra elements on first access; under PUBLICATION, racing threads may each build one, but only
 * one is kept.
 */
package type.serializer

import kotlin.reflect.KClass
import type.descriptor.SerialDescriptor
import type.serializer.internal.AbstractPolymorphicSerializer

public class PolymorphicSerializer<out T : Any>(
    val baseClass: KClass<T>
) : AbstractPolymorphicSerializer<T>() {

    private val annotations: List<Annotation> = emptyList()

    // Built on first access
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildPolymorphicDescriptor(baseClass) {}
    }

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
