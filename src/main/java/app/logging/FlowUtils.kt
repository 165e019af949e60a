package app.logging

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Shared helpers; here the one the network models call when a required field is missing.
 */
object FlowUtils {
    @JvmStatic
    @OptIn(InternalSerializationApi::class)
    fun throwMissingFields(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
        throwMissingFieldException(seen, goldenMask, descriptor)
    }
}
