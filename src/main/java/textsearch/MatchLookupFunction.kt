/*
 * Stores its inputs in four shared fields whose meaning depends on which constructor was used;
 * invoke casts them back according to mode, so each instance yields either a match result or a
 * descriptor array.
 */
package textsearch

import java.io.Serializable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Deferred computation with two modes: mode 0 finds the next regex match from a start index,
 * mode 1 builds one object descriptor per element of a descriptor.
 */
@OptIn(InternalSerializationApi::class)
internal class MatchLookupFunction : () -> Any? {
    private val mode: Int
    private val number: Int
    private val source: Serializable
    private val target: Any

    constructor(count: Int, serialName: String, descriptor: PluginGeneratedSerialDescriptor) {
        mode = 1
        number = count
        source = serialName
        target = descriptor
    }

    constructor(regex: Regex, input: CharSequence, startIndex: Int) {
        mode = 0
        source = regex
        target = input
        number = startIndex
    }

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val regex = source as Regex
                val input = target as CharSequence
                val matcher = regex.toPattern().matcher(input)
                // find(number) resets the matcher and searches from that index; no match returns
                // null, otherwise the matcher is wrapped together with its input.
                return if (!matcher.find(number)) null else MatcherMatchResult(matcher, input)
            }
            else -> {
                val serialName = source as String
                val descriptor = target as PluginGeneratedSerialDescriptor
                // Each element's name is appended after a dot; serial name "A" with elements "x"
                // and "y" and count 2 gives descriptors "A.x" and "A.y".
                return Array<SerialDescriptor>(number) { i ->
                    buildSerialDescriptor(serialName + "." + descriptor.getElementName(i), StructureKind.OBJECT)
                }
            }
        }
    }
}
